/*
 * Pairs a string table with one entry point that opens a window. The static initializer fills
 * twenty-two strings through toXorChars and decode. openWindow then reads slot 20 of that table to
 * create a WDContexte before calling WindowOpener.ouvrirFenetre. Class initialization finishes
 * before openWindow's body runs, so the table is ready whenever the method is called.
 */
package app.bridge;

import app.text.context.ContextFactory;
import app.window.WindowOpener;
import app.window.WindowParams;
import common.text.StringDecoder;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;

public class WindowLauncher {
    public static final String[] values;

    static {
        String[] strings = new String[22];
        strings[0] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[1] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[2] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[3] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[4] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[5] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[6] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[7] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[8] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[9] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[10] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[11] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[12] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[13] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[14] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[15] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[16] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[17] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[18] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[19] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[20] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        strings[21] = WindowLauncher.decode(WindowLauncher.toXorChars(""));
        values = strings;
    }

    // XORs each char with a key cycling over five values, then hands the result to StringDecoder.
    public static String decode(char[] chars) {
        int length = chars.length;
        int index = 0;
        while (length > index) {
            char ch = chars[index];
            // 107 remains the key at index % 5 == 4, the only residue without a case; index 9
            // lands there because 9 % 5 = 4.
            int key = 107;
            switch (index % 5) {
                case 0: {
                    key = 99;
                    break;
                }
                case 1: {
                    key = 40;
                    break;
                }
                case 2: {
                    key = 94;
                    break;
                }
                case 3: {
                    key = 28;
                }
            }
            // Every key is below 128, so only the low seven bits of each char can change.
            chars[index] = (char)(ch ^ key);
            ++index;
        }
        return StringDecoder.decode(chars);
    }

    /**
     * Being static synchronized, it locks on WindowLauncher.class, so concurrent callers open
     * windows one at a time. The context's f method runs in finally after every open, whether it
     * returns or throws. If ContextFactory.create throws, the try block is never entered and f is
     * not called.
     */
    public static synchronized void openWindow(WDObjet windowObject, WDObjet[] parameters) {
        WDContexte context = ContextFactory.create(values[20]);
        try {
            WindowOpener.ouvrirFenetre(windowObject, WindowParams.OPEN_MODE, parameters);
            return;
        }
        finally {
            context.f();
        }
    }

    // Strings shorter than two chars get their first char XORed up front.
    public static char[] toXorChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            char ch = chars[0];
            // Together with index 0's key 99, a single char is XORed with 107 ^ 99 = 8 in total.
            chars[0] = (char)(ch ^ 107);
        }
        return chars;
    }
}
