/*
 * Defines a one-dimensional WDTableauSimple sized by the constructor length, with two extra flag
 * bits set and its own type code reported.
 */
package app.wd.types;

import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

public final class VariantArray
   extends WDTableauSimple {
   public VariantArray(int len) {
      super(0, new int[]{ len }, 0, 31);
      this.flags |= 4;
      this.flags |= 2;
   }

   @Override
   public int getTypeVar() {
      return 142;
   }
}
