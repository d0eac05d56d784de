package ui.token.text;

import common.text.StringDecoder;

public class TokenStrings {

  static {
    // Decoded once when the class loads; the values are not kept.
    String[] labels = {
        decodeString(encodeString("")),
        decodeString(encodeString("")),
        decodeString(encodeString("")),
        decodeString(encodeString(""))
    };
  }

  public static String decodeString(char[] string) {
    final int s = string.length;
    for (int i = 0; i < s; i++) {
      final char c = string[i];
      final int slot = i % 5;
      string[i] = (char) (c ^ (slot == 0 ? 81 : slot == 1 ? 66 : slot == 2 ? 68 : slot == 3 ? 111 : 17));
    }
    return StringDecoder.decode(string);
  }

  public static char[] encodeString(String string) {
    char[] dst = string.toCharArray();
    if (dst.length == 1) dst[0] ^= 0b00010001;
    return dst;
  }
}
