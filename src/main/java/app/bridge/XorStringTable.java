/*
 * Builds a forty-eight-entry string table during class initialization. Each literal becomes a new
 * char array in toXorChars, where a single char is pre-XORed with 33. decode then XORs each
 * position with a key picked by index modulo five and passes the array to StringDecoder, whose
 * result fills the slot. The table is published through values once, after the last slot is
 * written.
 */
package app.bridge;

import common.text.StringDecoder;

public class XorStringTable {
    /**
     * Sized 48 in the initializer, so valid indices are 0 to 47; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] values;

    static {
        // Each slot depends only on its own literal, so the order of filling does not matter;
        // values is assigned only after all slots are set.
        String[] strings = new String[48];
        XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[0] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[1] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[2] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[3] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[4] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[5] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[6] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[7] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[8] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[9] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[10] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[11] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[12] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[13] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[14] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[15] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[16] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[17] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[18] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[19] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[20] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[21] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[22] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[23] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[24] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[25] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[26] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[27] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[28] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[29] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[30] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[31] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[32] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[33] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[34] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[35] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[36] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[37] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[38] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[39] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[40] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[41] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[42] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[43] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[44] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[45] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[46] = XorStringTable.decode(XorStringTable.toXorChars(""));
        strings[47] = XorStringTable.decode(XorStringTable.toXorChars(""));
        values = strings;
    }

    // XORs each char with a key cycling over five values, then hands the result to StringDecoder.
    public static String decode(char[] chars) {
        // Reading the length once is enough because the loop only replaces chars and never resizes
        // the array. A zero-length array skips the loop and goes straight to StringDecoder.
        int length = chars.length;
        int index = 0;
        while (length > index) {
            char ch = chars[index];
            // 33 is the key for index % 5 == 4, the residue with no case. The full cycle is 124,
            // 48, 75, 79, 33, so index 12 uses 75 and index 14 uses 33.
            int key = 33;
            switch (index % 5) {
                case 0: {
                    key = 124;
                    break;
                }
                case 1: {
                    key = 48;
                    break;
                }
                case 2: {
                    key = 75;
                    break;
                }
                case 3: {
                    // No break is needed here because this is the last case, and control leaves
                    // the switch anyway.
                    key = 79;
                }
            }
            // The char is widened to int for the XOR and cast back. All keys are under 128, so the
            // bits above the lowest seven are kept, and applying the same key to a char twice
            // restores it.
            chars[index] = (char)(ch ^ key);
            ++index;
        }
        // What StringDecoder returns is the method's result; the chars it receives have already
        // been changed in the caller's array.
        return StringDecoder.decode(chars);
    }

    // Strings shorter than two chars get their first char XORed up front.
    public static char[] toXorChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            char ch = chars[0];
            // Along with decode's key 124 at index 0, a single-char literal ends up XORed with 33
            // ^ 124 = 93. Empty and longer arrays are returned as toCharArray made them.
            chars[0] = (char)(ch ^ 33);
        }
        return chars;
    }
}
