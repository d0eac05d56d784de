/*
 * Hands text to StringUtils.translate with the pair entries in array order. Both entries are
 * decoded at class load: prepare copies the literal and adjusts a one-character result, and decode
 * XORs each position with a five-step key cycle. The context argument of the constructor is
 * ignored.
 */
package app.display.format;

import app.calendar.labels.StringUtils;
import app.display.field.DisplayField;
import common.text.StringDecoder;

public class ReplacePairFormatE implements TextFormatter {
    /**
     * Evaluated once as a static initializer; format only reads it.
     */
    public static final String[] pair = new String[] { decode(prepare("")), decode(prepare("")) };

    public ReplacePairFormatE(final FormatterContext context) {
    }

    // XOR each character with a key that cycles over five values.
    public static String decode(final char[] chars) {
        final int length = chars.length;
        for (int i = 0; i < length; i++) {
            final int key;
            // Position 5 wraps to 5 % 5 = 0 and takes key 54.
            switch (i % 5) {
                case 0:
                    key = 54;
                    break;
                case 1:
                    key = 25;
                    break;
                case 2:
                    key = 123;
                    break;
                case 3:
                    key = 59;
                    break;
                default:
                    key = 34;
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
            // 0x22 matches decode's fifth key, 34; combined with 54 at position 0, a one-character
            // array is XORed by 0x14 overall.
            chars[0] ^= 0x22;
        }
        return chars;
    }

    @Override
    public String format(final String text, final int pos, final DisplayField field) {
        // Arguments follow array order, pair[0] before pair[1].
        return StringUtils.translate(text, ReplacePairFormatE.pair[0], ReplacePairFormatE.pair[1]);
    }
}
