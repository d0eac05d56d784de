/*
 * Builds a table of seventeen strings once, while the class is initialized, by passing each
 * literal through toXorChars and then decode. toXorChars makes a new char array and pre-XORs a
 * lone char; decode XORs each char with a key picked by position modulo five and passes the array
 * to StringDecoder. The array is published through values only after all seventeen slots are
 * filled.
 */
package app.bridge;

import common.text.StringDecoder;

public class MaskedStringTable {
    /**
     * Assigned once, at the end of the static initializer, so code reading it after class loading
     * sees every slot set.
     */
    public static final String[] values;

    static {
        String[] strings = new String[17];
        strings[0] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        strings[1] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        strings[2] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        strings[3] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        strings[4] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        strings[5] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        strings[6] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        strings[7] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        strings[8] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        strings[9] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        strings[10] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        strings[11] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        strings[12] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        strings[13] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        strings[14] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        strings[15] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        strings[16] = MaskedStringTable.decode(MaskedStringTable.toXorChars(""));
        values = strings;
    }

    // XORs each char with a key cycling over five positions, then hands the result to StringDecoder.
    public static String decode(char[] chars) {
        // The caller's array is overwritten in place; toXorChars passes in a fresh copy from
        // toCharArray, so no String is altered.
        int length = chars.length;
        int index = 0;
        while (length > index) {
            char ch = chars[index];
            int key = 0;
            // Positions 1 and 2 share key 29, so the cycle is 127, 29, 29, 36, 54; index 7 gives 7
            // % 5 = 2 and key 29.
            switch (index % 5) {
                case 0: {
                    key = 127;
                    break;
                }
                case 1: 
                case 2: {
                    key = 29;
                    break;
                }
                case 3: {
                    key = 36;
                    break;
                }
                case 4: {
                    key = 54;
                }
            }
            chars[index] = (char)(ch ^ key);
            ++index;
        }
        return StringDecoder.decode(chars);
    }

    // Strings shorter than two chars get their first char XORed up front.
    public static char[] toXorChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            char ch = chars[0];
            // Combined with decode's key 127 at index 0, a lone char ends up XORed with 54 ^ 127 =
            // 73. Longer and empty arrays are left for decode alone.
            chars[0] = (char)(ch ^ 54);
        }
        return chars;
    }
}
