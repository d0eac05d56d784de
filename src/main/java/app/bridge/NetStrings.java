/*
 * Decodes a fixed list of masked literals once, at class initialization. toXorChars copies each
 * literal and flips a lone character with 120. decodeChars then applies a five-position XOR mask
 * cycle and hands the result to StringDecoder.decode.
 */
package app.bridge;

import common.text.StringDecoder;

public class NetStrings {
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
            decodeChars(toXorChars(""))
      };
   }

   // Undoes the position-dependent XOR mask applied to each character
   public static String decodeChars(char[] chars) {
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         char original = chars[i];
         char mask;
         // Masks run 19, 24, 'I', 'a', 'x' by index modulo 5. For instance, 'A' (65) at index 0
         // becomes 65 ^ 19 = 82, and any character equal to its position's mask becomes zero.
         switch (i % 5) {
            case 0:
               mask = 19;
               break;
            case 1:
               mask = 24;
               break;
            case 2:
               mask = 'I';
               break;
            case 3:
               mask = 'a';
               break;
            default:
               mask = 'x';
         }

         chars[i] = (char)(original ^ mask);
      }

      return StringDecoder.decode(chars);
   }

   public static char[] toXorChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] ^= 120;
      }

      return chars;
   }
}
