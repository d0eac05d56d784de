/*
 * Passes text to StringUtils.translate with the pair entries in array order. The entries come from
 * prepare and decode at class initialization; decode's five-step key has the same value, 83, at
 * positions 1 and 2. The constructor ignores the context it receives.
 */
package app.display.format;

import app.calendar.labels.StringUtils;
import app.display.field.DisplayField;
import common.text.StringDecoder;

public class ReplacePairFormatJ implements TextFormatter {
    /**
     * Created once in static initialization and only read by format.
     */
    public static final String[] pair = new String[] { decode(prepare("")), decode(prepare("")) };

    public ReplacePairFormatJ(final FormatterContext context) {
    }

    // XOR each character with a key that cycles over five values.
    public static String decode(final char[] chars) {
        final int length = chars.length;
        for (int i = 0; i < length; i++) {
            final int key;
            // Position 6 gives 6 % 5 = 1 and key 83, the same key as position 7.
            switch (i % 5) {
                case 0:
                    key = 104;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 83;
                    break;
                case 3:
                    key = 58;
                    break;
                default:
                    key = 31;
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
            // 0x1f is decode's fifth key, 31; with 104 at position 0, a one-character array nets
            // XOR 0x77.
            chars[0] ^= 0x1f;
        }
        return chars;
    }

    @Override
    public String format(final String text, final int pos, final DisplayField field) {
        // Array order: pair[0] as the second argument, pair[1] as the third.
        return StringUtils.translate(text, ReplacePairFormatJ.pair[0], ReplacePairFormatJ.pair[1]);
    }
}
