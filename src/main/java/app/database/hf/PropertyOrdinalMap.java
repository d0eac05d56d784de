/*
 * An int array indexed by EWDPropriete ordinal gives seven of its constants the numbers 1 to 7;
 * every other ordinal stays 0. Each assignment is wrapped in its own try block. If a constant is
 * absent from the EWDPropriete present at run time, the resulting NoSuchFieldError only skips that
 * entry instead of failing class initialization.
 */
package app.database.hf;

import fr.pcsoft.wdjava.core.EWDPropriete;

public class PropertyOrdinalMap {
   public static final int[] ordinalMap;

   static {
      // Sizing the array from values() at load time keeps every ordinal of the loaded enum in
      // range.
      ordinalMap = new int[EWDPropriete.values().length];

      try {
         ordinalMap[EWDPropriete.PROP_INALTERABLE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_CRYPTAGEFIC.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_CRYPTAGEMMO.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_CRYPTAGENDX.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_REPERTOIRE.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_NOM.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_TYPE.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
         ;
      }

   }
}
