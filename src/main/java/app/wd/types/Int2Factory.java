/*
 * Creates a fresh WDEntier2 for each ValueFactory create() request, with none shared between
 * callers.
 */
package app.wd.types;

import app.wd.runtime.core.factory.ValueFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier2;

public final class Int2Factory
   implements ValueFactory {
   @Override
   public WDObjet create() {
      return new WDEntier2();
   }
}
