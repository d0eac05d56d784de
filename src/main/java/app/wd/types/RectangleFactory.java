/*
 * Creates a new WDRectangle with all four constructor arguments set to zero on every create()
 * call.
 */
package app.wd.types;

import app.wd.runtime.core.factory.ValueFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDRectangle;

public final class RectangleFactory
   implements ValueFactory {
   @Override
   public WDObjet create() {
      return new WDRectangle(0, 0, 0, 0);
   }
}
