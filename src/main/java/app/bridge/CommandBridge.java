/*
 * Runs a command string through IntentLauncher inside a context from ContextFactory. It returns
 * WDBooleen true on success. An EmailException is reported through WDErreurManager and the method
 * then returns false.
 */
package app.bridge;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;

import app.calendar.labels.IntentLauncher;
import app.calendar.errors.EmailException;
import app.text.context.ContextFactory;
import common.text.StringDecoder;

public class CommandBridge {

	public static final String[] MESSAGES = new String[] {
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode(""))
	};

	/**
	 * The finally block releases the context both before the true result leaves and after an error
	 * is reported, so the false return at the end is reached only through the catch.
	 */
	public static WDBooleen runCommand(String cmd) {
		WDContexte context = ContextFactory.create(MESSAGES[10]);
		try {
			IntentLauncher.open(cmd);
			return new WDBooleen(true);
		} catch (EmailException emailexc) {
			// The report carries the active context plus the exception's message and details.
			WDErreurManager.a(context, emailexc.getMessage(), emailexc.getDetails());
		} finally {
			context.f();
		}
		return new WDBooleen(false);
	}

	/**
	 * Picks a key byte by index mod 5, XORs it into each char and casts back, overwriting the
	 * caller's array before StringDecoder sees it.
	 */
	public static String decode(char[] arr) {
		int len = arr.length;
		for (int i = 0; len > i; i++) {
			char val = arr[i];
			byte key;
			switch (i % 5) {
				case 0:
					key = 111;
					break;

				case 1:
					key = 111;
					break;

				case 2:
					key = 40;
					break;

				case 3:
					key = 84;
					break;

				default:
					key = 67;
					break;
			}
			arr[i] = (char) (val ^ key);
		}
		return StringDecoder.decode(arr);
	}

	/**
	 * Only a one-character array is XORed; empty or longer input passes through as is.
	 */
	public static char[] encode(String s) {
		char[] arr = s.toCharArray();
		if (arr.length == 1) {
			byte key = 67;
			arr[0] ^= key;
		}
		return arr;
	}
}
