/*
 * Applies StringUtils.translate to the text with pair[1] given before pair[0], the reverse of the
 * array order. The pair is built once at class initialization through prepare and decode, so
 * format does no decoding work per call. The constructor keeps no reference to its context.
 */
package app.display.format;

import app.calendar.labels.StringUtils;
import app.display.field.DisplayField;
import common.text.StringDecoder;

public class ReplacePairFormatF implements TextFormatter {
    /**
     * Set during static initialization; every instance shares the same two strings.
     */
    public static final String[] pair = new String[] { decode(prepare("")), decode(prepare("")) };

    public ReplacePairFormatF(final FormatterContext context) {
    }

    // XOR each character with a key that cycles over five values.
    public static String decode(final char[] chars) {
        final int length = chars.length;
        for (int i = 0; i < length; i++) {
            final int key;
            // Keys cycle 58, 16, 85, 13, 40; position 13 gives 13 % 5 = 3 and key 13.
            switch (i % 5) {
                case 0:
                    key = 58;
                    break;
                case 1:
                    key = 16;
                    break;
                case 2:
                    key = 85;
                    break;
                case 3:
                    key = 13;
                    break;
                default:
                    key = 40;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return StringDecoder.decode(chars);
    }

    // Values shorter than two characters get an extra XOR on their first character.
    public static char[] prepare(final String text) {
        final char[] chars = text.toCharArray();
        if (chars.length == 1) {
            // 0x28 equals decode's fifth key, 40; together with 58 at position 0 a one-character
            // array nets XOR 0x12.
            chars[0] ^= 0x28;
        }
        return chars;
    }

    @Override
    public String format(final String text, final int pos, final DisplayField field) {
        // Reversed order: pair[1] is the second argument and pair[0] the third.
        return StringUtils.translate(text, ReplacePairFormatF.pair[1], ReplacePairFormatF.pair[0]);
    }
}
