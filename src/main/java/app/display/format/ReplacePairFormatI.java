/*
 * Feeds text to StringUtils.translate with pair[1] ahead of pair[0]. The pair is built in the
 * static initializer through prepare and decode, so the decoding happens once per class load
 * rather than per call. The constructor accepts a context and drops it.
 */
package app.display.format;

import app.calendar.labels.StringUtils;
import app.display.field.DisplayField;
import common.text.StringDecoder;

public class ReplacePairFormatI implements TextFormatter {
    /**
     * Static; computed when the class initializes and shared by all instances.
     */
    public static final String[] pair = new String[] { decode(prepare("")), decode(prepare("")) };

    public ReplacePairFormatI(final FormatterContext context) {
    }

    // XOR each character with a key that cycles over five values.
    public static String decode(final char[] chars) {
        final int length = chars.length;
        for (int i = 0; i < length; i++) {
            final int key;
            // Position 14 gives 14 % 5 = 4 and key 67.
            switch (i % 5) {
                case 0:
                    key = 66;
                    break;
                case 1:
                    key = 79;
                    break;
                case 2:
                    key = 8;
                    break;
                case 3:
                    key = 97;
                    break;
                default:
                    key = 67;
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
            // 0x43 equals decode's fifth key, 67; with 66 applied at position 0 the net change to
            // a single character is XOR 0x01.
            chars[0] ^= 0x43;
        }
        return chars;
    }

    @Override
    public String format(final String text, final int pos, final DisplayField field) {
        // Swapped order: the second pair entry is given before the first.
        return StringUtils.translate(text, ReplacePairFormatI.pair[1], ReplacePairFormatI.pair[0]);
    }
}
