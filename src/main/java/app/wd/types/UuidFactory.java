/*
 * Returns a separate new WDUUID from every create() call made through ValueFactory.
 */
package app.wd.types;

import app.wd.runtime.core.factory.ValueFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDUUID;

public final class UuidFactory
   implements ValueFactory {
   @Override
   public WDObjet create() {
      return new WDUUID();
   }
}
