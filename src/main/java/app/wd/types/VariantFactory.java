/*
 * Gives each create() caller its own new WDVariant through the ValueFactory interface.
 */
package app.wd.types;

import app.wd.runtime.core.factory.ValueFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDVariant;

public final class VariantFactory
   implements ValueFactory {
   @Override
   public WDObjet create() {
      return new WDVariant();
   }
}
