package app.wd.runtime.core.factory;

import fr.pcsoft.wdjava.core.WDObjet;

/** Makes a new variable of one type, at its type's initial value. */
public interface ValueFactory {
    WDObjet create();
}
