/*
 * Exposes static helpers over WDHF_Manager and WDHF_Contexte calls, returning each outcome wrapped
 * as a WDBooleen or WDChaine, or the manager's own object as is. The name table encodedStrings is
 * built during class initialization by running every literal through toXorChars and then
 * decodeString. Those two methods would therefore see default values if they ever read a static
 * field declared after the table. Most helpers open a WDContexte from ContextFactory.create with
 * one table entry, make a single manager call inside try, and call f on that context in finally.
 * getHfObject and getHfItem skip the context step.
 */
package app.bridge;

import common.text.StringDecoder;
import app.database.hf.ColumnInfo;
import app.database.hf.ConfigHandler;
import app.database.hf.DatasourceConfig;
import app.text.context.ContextFactory;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

public class HfStrings implements ConfigHandler {
   /**
    * Filled once at class load. Helpers read fixed slots 26, 115, 147, 162, 188 and 191, so
    * inserting, removing or reordering entries changes the name each helper hands to
    * ContextFactory.create. A slot at or past the array length throws
    * ArrayIndexOutOfBoundsException when that helper is called, not at load time.
    */
   public static final String[] encodedStrings = new String[]{
         decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
         decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars(""))
   };

   public static WDBooleen addRecord(WDObjet objet) {
      // The context is created before entering try, so if ContextFactory.create throws, the
      // finally block is never reached and f is not called on anything.
      WDContexte contexte = ContextFactory.create(encodedStrings[115]);

      WDBooleen result;
      try {
         // Passes null and 128L after the record object, and wraps whatever the manager returns in
         // a new WDBooleen while still inside try.
         result = new WDBooleen(WDHF_Manager.a(objet, null, 128L));
      } finally {
         // f runs whether the manager call returns or throws. A thrown exception still reaches the
         // caller, after f has run.
         contexte.f();
      }

      // result is assigned only inside try, so reaching this return means the manager call
      // completed normally.
      return result;
   }

   public static WDBooleen modifyRecord(WDObjet objet) {
      // Same sequence as addRecord, but with the name from slot 26 and 0L, 0L as the trailing
      // arguments.
      WDContexte contexte = ContextFactory.create(encodedStrings[26]);

      WDBooleen result;
      try {
         result = new WDBooleen(WDHF_Manager.a(objet, 0L, 0L));
      } finally {
         contexte.f();
      }

      return result;
   }

   public static WDBooleen resetBuffer(WDObjet objet) {
      // The WDChaine argument is built before the context opens, so constructing it cannot leave
      // an opened context without its matching f call.
      WDChaine chaine = new WDChaine("");
      WDContexte contexte = ContextFactory.create(encodedStrings[162]);

      WDBooleen result;
      try {
         result = new WDBooleen(WDHF_Manager.a(objet, chaine));
      } finally {
         contexte.f();
      }

      return result;
   }

   public static WDBooleen seekFirst(WDObjet file, WDObjet item, WDObjet value) {
      WDContexte contexte = ContextFactory.create(encodedStrings[191]);

      WDBooleen result;
      try {
         // Forwards file, item and value in that order, then appends true and 0L. All three share
         // the WDObjet type, so swapping two of them at a call site compiles without complaint.
         result = new WDBooleen(WDHF_Manager.a(file, item, value, true, 0L));
      } finally {
         contexte.f();
      }

      return result;
   }

   /**
    * Resolves the name without opening any ContextFactory context, unlike the record helpers, and
    * returns the manager's DatasourceConfig unwrapped.
    */
   public static DatasourceConfig getHfObject(String name) {
      return WDHF_Manager.a(name);
   }

   public static WDChaine getContextString(int index) {
      // index is forwarded unchanged and this method adds no range check of its own.
      WDContexte contexte = ContextFactory.create(encodedStrings[188]);

      WDChaine result;
      try {
         // The call's result is wrapped in a new WDChaine inside try, so the wrapper already
         // exists when f runs in finally.
         result = new WDChaine(WDHF_Contexte.w().a(index));
      } finally {
         contexte.f();
      }

      return result;
   }

   // Undoes the position-dependent XOR mask applied to each character
   public static String decodeString(char[] chars) {
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         char original = chars[i];
         char mask;
         // Masks cycle through 'u', '`', 'i', 'l', 'f' by index modulo 5. For example, index 7
         // gives 7 % 5 = 2 and uses 'i'.
         switch (i % 5) {
            case 0:
               mask = 'u';
               break;
            case 1:
               mask = '`';
               break;
            case 2:
               mask = 'i';
               break;
            case 3:
               mask = 'l';
               break;
            default:
               mask = 'f';
         }

         // The XOR widens to int, and the cast back to char loses nothing because both operands
         // fit in 16 bits. The caller's array is overwritten in place.
         chars[i] = (char) (original ^ mask);
      }

      // A zero-length array skips the loop and goes straight to StringDecoder.decode.
      return StringDecoder.decode(chars);
   }

   public static ColumnInfo getHfItem(String name) {
      // Like getHfObject, this skips the context step and passes the value of WDHF_Contexte.w()
      // together with the name.
      return WDHF_Manager.a(WDHF_Contexte.w(), name);
   }

   public static char[] toXorChars(String text) {
      // toCharArray yields a new array, so the in-place XOR here and in decodeString never alters
      // the literal. Only a one-character input gets the extra flip with 102, the same value as
      // the position-4 mask 'f'. For example, 'A' (65) becomes 65 ^ 102 = 39 here, then 39 ^ 'u'
      // (117) = 82 ('R') in decodeString.
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] ^= 102;
      }

      return chars;
   }

   public static WDBooleen isFound(WDObjet objet) {
      // Uses slot 147 for the context and reports the single-argument manager result for objet,
      // with f still run if that call throws.
      WDContexte contexte = ContextFactory.create(encodedStrings[147]);

      WDBooleen result;
      try {
         result = new WDBooleen(WDHF_Manager.a(objet));
      } finally {
         contexte.f();
      }

      return result;
   }
}
