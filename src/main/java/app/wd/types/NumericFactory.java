/*
 * Returns a newly built WDNumerique whenever a ValueFactory consumer asks create() for a value.
 */
package app.wd.types;

import app.wd.runtime.core.factory.ValueFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDNumerique;

public final class NumericFactory
    implements ValueFactory {
    @Override
    public WDObjet create() {
        return new WDNumerique();
    }
}
