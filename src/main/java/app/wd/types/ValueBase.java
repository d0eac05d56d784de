package app.wd.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Base of the runtime's composite values (arrays…): values whose parts can be reached by a name
 * written after the variable.
 */
public abstract class ValueBase extends WDObjet {

    /** The part of this value reached by {@code name}, or null when it has none of that name. */
    public abstract WDObjet getPropertyAccessor(String name);
}
