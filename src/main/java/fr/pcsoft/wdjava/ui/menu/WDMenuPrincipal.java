/*
 * Class initialization looks up the ViewConfiguration for the runtime's context and sets one of
 * its boolean fields to false by reflection. Both the field name and the log message come from
 * literals passed through toXorChars and then decodeChars. Any failure is logged and does not stop
 * class loading.
 */
package fr.pcsoft.wdjava.ui.menu;

import android.view.ViewConfiguration;

import app.bridge.StringInitializer;
import app.annotations.BindsTo;
import app.runtime.AndroidAppRuntime;
import app.log.Logger;
import app.core.lib.ui.widget.BaseMenu;
import common.text.StringDecoder;

import java.lang.reflect.Field;

@BindsTo(value = StringInitializer.class)
public class WDMenuPrincipal extends BaseMenu {
	// XORs each char with a repeating five-value key, then decodes the result
	public static String decodeChars (char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			// The position modulo 5 picks the key value, so index 0 uses 0x1f and index 6 uses
			// 0x47.
			int m = i % 5;
			chars[i] = (char) (
					c ^ (m != 0 ? m != 1 ? m != 2 ? m != 3 ? 0x25 : 0xb : 0x7d : 0x47 : 0x1f));
		}
		return StringDecoder.decode(chars);
	}

	public static char[] toXorChars (String str) {
		char[] chars = str.toCharArray();
		// Only a one-char string is XORed with 0x25; longer or empty input comes back unchanged.
		if (chars.length == 1) {
			chars[0] ^= 0x25;
		}
		return chars;
	}
	// Clears a private boolean field of ViewConfiguration through reflection
	static {
		try {
			final ViewConfiguration configuration = ViewConfiguration.get(AndroidAppRuntime.instance.context);
			Field field = ViewConfiguration.class.getDeclaredField(decodeChars(toXorChars("")));
			if (field != null) {
				// Without this, setBoolean on a non-public field throws IllegalAccessException.
				field.setAccessible(true);
				field.setBoolean(configuration, false);
			}
		} catch (Exception e) {
			// Reaches here if the field is absent, because getDeclaredField throws
			// NoSuchFieldException rather than returning null, or if access is refused.
			Logger.log(decodeChars(toXorChars("")), e);
		}
	}

}
