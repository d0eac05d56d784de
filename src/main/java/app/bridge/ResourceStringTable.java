/*
 * Uses the same XOR-then-decode pair as the other tables in this package. toXorChars turns a
 * literal into a char array and pre-XORs a single char, and decode XORs by position modulo five
 * before calling StringDecoder. The static initializer runs this pair for nine literals.
 */
package app.bridge;

import common.text.StringDecoder;

public class ResourceStringTable {
    static {
        String[] strings = new String[]{ResourceStringTable.decode(ResourceStringTable.toXorChars("")), ResourceStringTable.decode(ResourceStringTable.toXorChars("")), ResourceStringTable.decode(ResourceStringTable.toXorChars("")), ResourceStringTable.decode(ResourceStringTable.toXorChars("")), ResourceStringTable.decode(ResourceStringTable.toXorChars("")), ResourceStringTable.decode(ResourceStringTable.toXorChars("")), ResourceStringTable.decode(ResourceStringTable.toXorChars("")), ResourceStringTable.decode(ResourceStringTable.toXorChars("")), ResourceStringTable.decode(ResourceStringTable.toXorChars(""))};
    }

    // XORs each char with a key cycling over five values, then hands the result to StringDecoder.
    public static String decode(char[] chars) {
        int length = chars.length;
        int index = 0;
        while (length > index) {
            char ch = chars[index];
            // 48 stays as the key for index % 5 == 4, the one residue with no case, so the cycle
            // is 56, 59, 53, 119, 48.
            int key = 48;
            switch (index % 5) {
                case 0: {
                    key = 56;
                    break;
                }
                case 1: {
                    key = 59;
                    break;
                }
                case 2: {
                    key = 53;
                    break;
                }
                case 3: {
                    key = 119;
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
            // This pre-key equals decode's fallback key; with index 0 keyed 56, a lone char is
            // XORed with 48 ^ 56 = 8 overall.
            chars[0] = (char)(ch ^ 48);
        }
        return chars;
    }
}
