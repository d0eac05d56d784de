/*
 * Builds an identity string from app settings. Four values read through PrefsReader are joined
 * with dots, and a suffix is appended when a boolean setting is on. Setting names and the suffix
 * come from the parts array.
 */
package identity;

import app.runtime.Constants;
import app.runtime.PrefsReader;
import common.text.StringDecoder;

public final class AppIdentity {

  /**
   * Indexes 0, 4, 1 and 5 name the joined values in that order, index 3 names the flag and index 2
   * is the suffix.
   */
  public static final String[] parts = {
    decodeChars(encodeChars("")),
    decodeChars(encodeChars("")),
    decodeChars(encodeChars("")),
    decodeChars(encodeChars("")),
    decodeChars(encodeChars("")),
    decodeChars(encodeChars(""))
  };

  // Joins four configured values with dots, optionally followed by a suffix
  public static String buildIdentity() {

    // Keys are read in the order 0, 4, 1, 5, not in array order. A missing setting gives an empty
    // segment, so the result has at least three dots; values a, b, c and d give a.b.c.d.
    var result = new StringBuilder(8)
      .append(PrefsReader.getString(Constants.settings, parts[0], ""))
      .append('.')
      .append(PrefsReader.getString(Constants.settings, parts[4], ""));

    result.append('.').append(PrefsReader.getString(Constants.settings, parts[1], ""));

    result.append('.').append(PrefsReader.getString(Constants.settings, parts[5], ""));

    String identity = result.toString();

    // An unset flag defaults to false, and then no suffix is added.
    if (PrefsReader.getBoolean(Constants.settings, parts[3], false)) {
      identity = StringDecoder.newBuilder(identity).append(parts[2]).toString();
    }

    return identity;
  }

  public static char[] encodeChars(String str) {

    char[] data = str.toCharArray();
    // Only a one-character string is altered, by XOR with 'Q'.
    if (data.length == 1) {
      data[0] = (char) (data[0] ^ 'Q');
    }

    return data;
  }

  // XOR-decodes the characters with a five-step key
  public static String decodeChars(char[] data) {

    int byteCount = data.length;
    int i = 0;

    // Each character is XORed in place with a key value that cycles by index modulo 5.
    while (byteCount > i) {
      data[i] = (char) (
        data[i] ^
          switch (i % 5) {
            case 0 -> 'd';
            case 1 -> '5';
            case 2 -> 'M';
            case 3 -> '.';
            default -> 'Q';
          }
      );
      i++;
    }

    return StringDecoder.decode(data);
  }
}
