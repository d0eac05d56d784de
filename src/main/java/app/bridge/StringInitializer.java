/*
 * Runs one masked literal through the same unmasking steps inline in its static initializer, with
 * a lone-character flip of 3 and a mask cycle of 105, 86, 89, 106, 3, then passes the array to
 * StringDecoder.decode.
 */
package app.bridge;

import common.text.StringDecoder;

public class StringInitializer {
   static {
      char[] chars = "".toCharArray();
      // The flip value 3 matches the position-4 mask, but a single character sits at position 0
      // and is masked again with 105.
      if (chars.length == 1) {
         chars[0] ^= 3;
      }

      int length = chars.length;

      // Undo the position-dependent XOR mask before handing the characters on
      for(int i = 0; length > i; ++i) {
         char original = chars[i];
         char mask;
         switch (i % 5) {
            case 0:
               mask = 105;
               break;
            case 1:
               mask = 86;
               break;
            case 2:
               mask = 89;
               break;
            case 3:
               mask = 106;
               break;
            default:
               mask = 3;
         }

         chars[i] = (char)(original ^ mask);
      }

      StringDecoder.decode(chars);
   }
}
