/*
 * Holds static settings computed when the class loads. These are the application name from
 * AndroidAppRuntime, a byte limit starting at 200000, and an enabled flag. The static block also
 * decodes a series of strings with the position-keyed XOR pass; the first seven are dropped, and
 * the rest go into a local array that is discarded when the block ends. init has an empty body, so
 * calling it only forces this class to load and run the static block.
 */
package app.http.multipart;

import fr.pcsoft.wdjava.jni.WDJNIHelper;
import app.calendar.labels.DeviceHelper;
import app.runtime.ClientMode;
import app.runtime.AndroidAppRuntime;
import common.text.StringDecoder;

public class Settings {

    public static final String appName;
    /**
     * maxBytes and enabled are not final, so other code can change them after the class has
     * loaded.
     */
    public static int maxBytes;
    public static boolean enabled;

    static {
        // Chaînes décodées au chargement de la classe, non conservées
        String[] strings = new String[29];
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        strings[0] = decode(toChars(""));
        strings[1] = decode(toChars(""));
        strings[2] = decode(toChars(""));
        strings[3] = decode(toChars(""));
        strings[4] = decode(toChars(""));
        strings[5] = decode(toChars(""));
        strings[6] = decode(toChars(""));
        strings[7] = decode(toChars(""));
        strings[8] = decode(toChars(""));
        strings[9] = decode(toChars(""));
        strings[10] = decode(toChars(""));
        strings[11] = decode(toChars(""));
        strings[12] = decode(toChars(""));
        strings[13] = decode(toChars(""));
        strings[14] = decode(toChars(""));
        strings[15] = decode(toChars(""));
        strings[16] = decode(toChars(""));
        strings[17] = decode(toChars(""));
        strings[18] = decode(toChars(""));
        strings[19] = decode(toChars(""));
        strings[20] = decode(toChars(""));
        strings[21] = decode(toChars(""));
        strings[22] = decode(toChars(""));
        strings[23] = decode(toChars(""));
        strings[24] = decode(toChars(""));
        strings[25] = decode(toChars(""));
        strings[26] = decode(toChars(""));
        strings[27] = decode(toChars(""));
        strings[28] = decode(toChars(""));
        // The application name is read once at class load; later changes in the runtime are not
        // seen here.
        appName = AndroidAppRuntime.instance.getAppName();
        maxBytes = 200000;
        // The && short-circuits, so the boolean from WDJNIHelper is only read when DeviceHelper
        // reports ClientMode.NATIVE.
        enabled = DeviceHelper.getDefaultMode() == ClientMode.NATIVE && WDJNIHelper.c_4;
    }

    public static String decode(char[] cha) {
        int length = cha.length;
        for (int i = 0; length > i; i++) {
            char c = cha[i];
            int key;
            // Keys 72, 13, 58, 31 and 120 repeat every five positions; position 9, for example,
            // gives 9 % 5 = 4 and takes 120.
            switch (i % 5) {
            case 0:
                key = 72;
                break;
            case 1:
                key = 13;
                break;
            case 2:
                key = 58;
                break;
            case 3:
                key = 31;
                break;
            default:
                key = 120;
                break;
            }
            cha[i] = (char) (c ^ key);
        }
        return StringDecoder.decode(cha);
    }

    public static final void init() {
    }

    public static char[] toChars(String str) {
        char[] cha = str.toCharArray();
        if (cha.length == 1) {
            // 'x' is 120, so a single-character input is XORed with 120 and then with 72 at
            // position 0.
            cha[0] = (char) (cha[0] ^ 'x');
        }
        return cha;
    }
}
