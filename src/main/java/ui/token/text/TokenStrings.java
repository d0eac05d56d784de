package ui.token.text;

import common.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/** The tokens of a token field: their texts, in the field's order. */
public class TokenStrings {

  private final List<String> texts = new ArrayList<>();

  /** The number of tokens. */
  public int size() {
    return texts.size();
  }

  /** The text of the token at this 0-based position. */
  public String get(int index) {
    return texts.get(index);
  }

  /** Adds a token after the last one. */
  public void add(String text) {
    texts.add(text);
  }

  /** Removes every token. */
  public void clear() {
    texts.clear();
  }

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
