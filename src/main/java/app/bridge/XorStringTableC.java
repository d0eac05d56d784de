/*
 * Holds a position-keyed XOR routine and a one-character pre-step, and runs five literals through
 * both while the class initializes. decode cycles five keys and hands the result to StringDecoder.
 */
package app.bridge;

import common.text.StringDecoder;

public class XorStringTableC
{
  static {
  	String[] values = {
  		decode(toXorChars("")), 
  		decode(toXorChars("")), 
  		decode(toXorChars("")), 
  		decode(toXorChars("")), 
  		decode(toXorChars("")) 
  	};
  }


  /**
   * The switch selects by value, so the order of case labels does not matter: the keys by position
   * modulo 5 are 19, 117, 83, 7, 116.
   */
  public static String decode(char[] buffer) 
  {
    int i = -1;
    int j = buffer.length;
    while (++i < j)
      switch (i % 5)
      {
        case 0:
          buffer[i] = (char) (buffer[i] ^ 19);
          break;
        case 1:
          buffer[i] = (char) (buffer[i] ^ 117);
          break;
        case 4:
          buffer[i] = (char) (buffer[i] ^ 116);
          break;
        case 3:
          buffer[i] = (char) (buffer[i] ^ 7);
          break;
        case 2:
          buffer[i] = (char) (buffer[i] ^ 83);
          break;
      }
    return StringDecoder.decode(buffer);
  }
  /**
   * A single char gets octal 164 (116) here and 19 in decode, a net key of 19 ^ 116 = 103.
   */
  public static char[] toXorChars(String input) {
    char[] output = input.toCharArray();
    if (input.length() == 1) {
      output[0] ^= '\164';
    }
    return output;
  }
}
