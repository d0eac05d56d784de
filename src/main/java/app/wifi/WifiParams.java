/*
 * Parses Wi-Fi configuration text. extractGroups matches the whole text against PATTERNS[2] and
 * concatenates selected capture groups in a fixed order, one flag bit per group. parseParams
 * splits a configuration string into items and stores each one either as a key/value pair or as a
 * bare key with a null value. PATTERNS is filled once at class load through toXorChars and
 * unscramble.
 */
package app.wifi;

import app.calendar.labels.StringUtils;

import common.text.StringDecoder;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utilitaire lié à l'obtention des chaînes de paramétrage de la connexion WiFi
 *
 */
public class WifiParams {
	public final static String[] PATTERNS;

	static {
		// Every entry goes through toXorChars and then unscramble. The first two calls keep no
		// result.
		String[] patterns = new String[5];
		unscramble(toXorChars(""));
		unscramble(toXorChars(""));
		patterns[0] = unscramble(toXorChars(""));
		patterns[1] = unscramble(toXorChars(""));
		patterns[2] = unscramble(toXorChars(""));
		patterns[3] = unscramble(toXorChars(""));
		patterns[4] = unscramble(toXorChars(""));
		PATTERNS = patterns;
	}

	/**
	 * Concatène les groupes du motif choisis par les bits de flags
	 */
	public static final String extractGroups(String text, int flags) {
		final StringBuilder sb = new StringBuilder();
		// The pattern is compiled again on every call.
		final Pattern pattern = Pattern.compile(PATTERNS[2]);
		final Matcher mc = pattern.matcher(text);
		// matches() requires the entire text to fit the pattern. If it does not, the result is the
		// empty string whatever the flags are.
		if (mc.matches()) {
			// Bits 1, 2, 4 … 512 select groups 2, 4, 5, 6, 8, 10, 12, 13, 16 and 18, appended in
			// that order. For example, flags 5 appends group 2 and then group 5. Empty or null
			// groups are skipped, and other groups, such as 1 and 3, are never emitted.
			if ((flags & 1) > 0) {
				final String s = mc.group(2);
				if (!StringUtils.isEmpty(s)) {
					sb.append(s);
				}
			}
			if ((flags & 2) > 0) {
				final String s = mc.group(4);
				if (!StringUtils.isEmpty(s)) {
					sb.append(s);
				}
			}
			if ((flags & 4) > 0) {
				final String s = mc.group(5);
				if (!StringUtils.isEmpty(s)) {
					sb.append(s);
				}
			}
			if ((flags & 8) > 0) {
				final String s = mc.group(6);
				if (!StringUtils.isEmpty(s)) {
					sb.append(s);
				}
			}
			if ((flags & 16) > 0) {
				final String s = mc.group(8);
				if (!StringUtils.isEmpty(s)) {
					sb.append(s);
				}
			}
			if ((flags & 32) > 0) {
				final String s = mc.group(10);
				if (!StringUtils.isEmpty(s)) {
					sb.append(s);
				}
			}
			if ((flags & 64) > 0) {
				final String s = mc.group(12);
				if (!StringUtils.isEmpty(s)) {
					sb.append(s);
				}
			}
			if ((flags & 128) > 0) {
				final String s = mc.group(13);
				if (!StringUtils.isEmpty(s)) {
					sb.append(s);
				}
			}
			if ((flags & 256) > 0) {
				final String s = mc.group(16);
				if (!StringUtils.isEmpty(s)) {
					sb.append(s);
				}
			}
			if ((flags & 512) > 0) {
				final String s = mc.group(18);
				if (!StringUtils.isEmpty(s)) {
					sb.append(s);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Décode la chaîne de paramètres de configuration
	 */
	public static final void parseParams(String configuration, Map<String, String> params) {
		// A configuration that StringUtils.isEmpty judges empty leaves params untouched.
		if (!StringUtils.isEmpty(configuration)) {
			// L'élément peut être une option ou un couple clé/valeur
			for (String param : StringUtils.split(configuration, "")) { //$NON-NLS-1$
				int posEq = param.indexOf('=');
				String key = null;
				String value = null;
				// On cherche le signe égale
				if (posEq > 0 && posEq != param.length() - 1) {
					key = param.substring(0, posEq);
					value = param.substring(posEq + 1);
				}
				else {
					key = param;
				}
				// put overwrites, so when a key is repeated the last occurrence wins.
				params.put(key, value);
			}
		}
	}

    /**
     * The same in-place XOR over five cycling keys as in the other helpers, with this class's own
     * keys.
     */
    public static String unscramble(char[] input) {
        for(int i = 0; input.length > i; ++i) {
            char c = input[i];
            int key;
            switch(i % 5) {
                case 0:
                    key = 104;
                    break;
                case 1:
                    key = 29;
                    break;
                case 2:
                    key = 61;
                    break;
                case 3:
                    key = 107;
                    break;
                default:
                    key = 20;
            }

            input[i] = (char)(c ^ key);
        }

        return StringDecoder.decode(input);
    }

	/**
	 * Flips the char only for one-char input; longer input is returned unchanged.
	 */
	public static char[] toXorChars(String input) {
        char[] output = input.toCharArray();
        if (output.length == 1) {
            output[0] ^= 20;
        }

        return output;
    }
}
