/*
 * Implements ValueFactory by returning a new, separate WDBooleen on every create() call.
 */
package app.wd.types;

import app.wd.runtime.core.factory.ValueFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;

public final class BooleanFactory
   implements ValueFactory {
   @Override
   public WDObjet create() {
      return new WDBooleen();
   }
}
