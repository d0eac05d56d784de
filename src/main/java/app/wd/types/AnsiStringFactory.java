/*
 * Supplies a fresh WDChaineA each time a ValueFactory consumer calls create() for a new value.
 */
package app.wd.types;

import app.wd.runtime.core.factory.ValueFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;

public final class AnsiStringFactory
    implements ValueFactory {
    @Override
    public WDObjet create() {
        return new WDChaineA();
    }
}
