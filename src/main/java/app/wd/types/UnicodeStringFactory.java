/*
 * Supplies a fresh WDChaineU each time a ValueFactory consumer calls create() for a new value.
 */
package app.wd.types;

import app.wd.runtime.core.factory.ValueFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public final class UnicodeStringFactory
    implements ValueFactory {
    @Override
    public WDObjet create() {
        return new WDChaineU();
    }
}
