/*
 * Holds a position-keyed XOR routine and a one-character pre-step, and applies both, in that
 * order, to a fixed list of thirty literals while the class initializes. decode cycles five keys
 * over the buffer and then calls StringDecoder; toXorChars touches only input of length one.
 */
package app.bridge;

import common.text.StringDecoder;

public class XorStringTableB
{
  static {
    // Evaluated once at class initialization; the pre-step must run before decode for each
    // literal.
    String[] values = {
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
    };
  }


  /**
   * The key for each char comes from i % 5: 16, 51, 119, 34, 122. The array is mutated in place
   * and then handed to StringDecoder.decode.
   */
  public static String decode(char[] buffer) 
  {
    int i = -1;
    int j = buffer.length;
    while (++i < j)
      switch (i % 5)
      {
        case 0:
          buffer[i] = (char) (buffer[i] ^ 16);
          break;
        case 1:
          buffer[i] = (char) (buffer[i] ^ 51);
          break;
        case 2:
          buffer[i] = (char) (buffer[i] ^ 119);
          break;
        case 3:
          buffer[i] = (char) (buffer[i] ^ 34);
          break;
        case 4:
          buffer[i] = (char) (buffer[i] ^ 122);
          break;
      }
    return StringDecoder.decode(buffer);
  }
  /**
   * A one-char input is XORed with 122 (octal 172) here and with 16 in decode, a net key of 16 ^
   * 122 = 106; other lengths pass through as plain char arrays.
   */
  public static char[] toXorChars(String input) {
    char[] output = input.toCharArray();
    if (input.length() == 1) {
      output[0] ^= '\172';
    }
    return output;
  }
}
