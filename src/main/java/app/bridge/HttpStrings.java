/*
 * Decodes masked literals at class initialization with the same toXorChars-then-decodeChars chain
 * as the neighbouring string classes, using its own mask cycle and a single-character flip of 75.
 * The same static block then touches shared HTTP state. When AndroidAppRuntime reports
 * isIgnoreErreurCertificatHTTPS, it fills WDVariableHTTP.a if that field is null and calls
 * setValeur(39) on it. Being in a static initializer, this runs once per class load, when
 * HttpStrings is first used.
 */
package app.bridge;

import common.text.StringDecoder;
import app.types.EmailValueList;
import app.http.multipart.HttpContextIntProperty;
import app.http.multipart.Settings;
import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.net.http.WDVariableHTTP;

public class HttpStrings {
   static {
      String[] strings = new String[]{
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars(""))
      };

      if (AndroidAppRuntime.isIgnoreErreurCertificatHTTPS()) {
         // A value already in the field is kept, so only the setValeur call below applies to it.
         if (WDVariableHTTP.a == null) {
            // Settings.enabled, read at this moment, picks EmailValueList(10, 38, 8) when true and
            // HttpContextIntProperty otherwise. Both must be assignable to the field's type.
            WDVariableHTTP.a = Settings.enabled ?
                  new EmailValueList(10, 38, 8) :
                  new HttpContextIntProperty();
         }

         WDVariableHTTP.a.setValeur(39);
      }
   }

   // Undoes the position-dependent XOR mask applied to each character
   public static String decodeChars(char[] chars) {
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         char original = chars[i];
         char mask;
         // Masks run 'z', '-', 'f', 'Y', 'K' by index modulo 5. For example, 'a' (97) at index 6
         // uses '-' (45) and becomes 76 ('L').
         switch (i % 5) {
            case 0:
               mask = 'z';
               break;
            case 1:
               mask = '-';
               break;
            case 2:
               mask = 'f';
               break;
            case 3:
               mask = 'Y';
               break;
            default:
               mask = 'K';
         }

         chars[i] = (char)(original ^ mask);
      }

      return StringDecoder.decode(chars);
   }

   public static char[] toXorChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] ^= 75;
      }

      return chars;
   }
}
