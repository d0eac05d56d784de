/*
 * Turns XOR-masked literals into strings. toXorChars copies a literal into a fresh array and flips
 * a lone character with 14. decodeChars then XORs each position with a mask chosen by index modulo
 * 5 and passes the array to StringDecoder.decode. The static block runs this chain once, when the
 * class initializes.
 */
package app.bridge;

import common.text.StringDecoder;

public class CryptoStrings {
   static {
      String[] strings = new String[]{
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars(""))};
   }

   // Undoes the position-dependent XOR mask applied to each character
   public static String decodeChars(char[] chars) {
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         char original = chars[i];
         char mask;
         switch (i % 5) {
            case 0:
               mask = '$';
               break;
            case 1:
               mask = 'r';
               break;
            case 2:
               mask = '9';
               break;
            case 3:
               mask = 17;
               break;
            default:
               mask = 14;
         }

         chars[i] = (char)(original ^ mask);
      }

      return StringDecoder.decode(chars);
   }

   public static char[] toXorChars(String text) {
      char[] chars = text.toCharArray();
      // A one-character literal is flipped with 14 here and again with '$' at position 0. For
      // example, 'A' (65) gives 65 ^ 14 = 79, and then 79 ^ 36 = 107 ('k').
      if (chars.length == 1) {
         chars[0] ^= 14;
      }

      return chars;
   }
}
