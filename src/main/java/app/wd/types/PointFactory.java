/*
 * Produces a new WDPoint at coordinates (0, 0) for each create() call.
 */
package app.wd.types;

import app.wd.runtime.core.factory.ValueFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDPoint;

public final class PointFactory
   implements ValueFactory {
   @Override
   public WDObjet create() {
      return new WDPoint(0, 0);
   }
}
