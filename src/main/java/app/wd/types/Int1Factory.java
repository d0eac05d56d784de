/*
 * Creates a fresh WDEntier1 for each ValueFactory create() request, with none shared between
 * callers.
 */
package app.wd.types;

import app.wd.runtime.core.factory.ValueFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier1;

public final class Int1Factory
   implements ValueFactory {
   @Override
   public WDObjet create() {
      return new WDEntier1();
   }
}
