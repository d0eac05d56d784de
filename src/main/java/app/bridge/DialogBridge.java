/*
 * Bridges WD-typed callers to dialogs and input prompts. showMessage and runDialog each open a
 * context from ContextFactory, named by a MESSAGES entry, and close it in finally even if the
 * dialog throws. requestInput skips that step and goes straight to the context held by
 * ContextHolder.
 */
package app.bridge;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import platform.resources.messages.context.ContextHolder;
import app.messages.MessageFormatter;
import app.dialog.MessageBoxProvider;
import app.text.context.ContextFactory;
import common.text.StringDecoder;

public class DialogBridge {

	public static final String[] MESSAGES = new String[] {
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
	 * Calls the provider with type 1, an empty button array and 0 as the last argument.
	 */
	public static void showMessage(String text) {
		WDContexte context = ContextFactory.create(MESSAGES[3]);
		try {
			MessageBoxProvider.getInstance().showMessageBox(1, text, new String[0], 0);
		} finally {
			context.f();
		}
	}

	/**
	 * Passes null as the third argument and returns whatever afficherSaisie gives back.
	 */
	public static WDObjet requestInput(int number, WDObjet variable) {
		return ContextHolder.getContexte().q().afficherSaisie(number, variable, null);
	}

	/**
	 * The title is formatted with parameters only when that array is non-null and non-empty; with
	 * null or an empty array the title is used as is. The provider's int result is wrapped in a
	 * WDEntier4.
	 */
	public static WDEntier4 runDialog(String title, String[] buttons, 
			int[] values, int secsValue, int defaultIndex, int graphEnabled,
			String format, int progressBar, int graphType, 
			WDObjet message, String[] parameters) {
		WDContexte context = ContextFactory.create(MESSAGES[2]);
		try {
			String content = parameters != null && parameters.length > 0 ? MessageFormatter.format(title, parameters) : title;
			return new WDEntier4(MessageBoxProvider.getInstance().showWindowDialog(content, message, buttons, values, secsValue, defaultIndex, graphEnabled, format, progressBar, graphType));
		} finally {
			context.f();
		}
	}

	/**
	 * Index mod 5 selects one of five XOR values; each char is rewritten in place before decoding.
	 */
	public static String decode(char[] arr) {
		int len = arr.length;
		for (int i = 0; len > i; i++) {
			char val = arr[i];
			switch (i % 5) {
				case 0:
					val ^= 115; // 's'
					break;
				case 1:
					val ^= 55; // '7'
					break;
				case 2:
					val ^= 39; // '\''
					break;
				case 3:
					val ^= 81; // 'Q'
					break;
				default:
					val ^= 4; // '\004'
					break;
			}
			arr[i] = val;
		}
		return StringDecoder.decode(arr);
	}

	/**
	 * Only single-character input is changed.
	 */
	public static char[] encode(String value) {
		char[] theCharArray = value.toCharArray();
		if (theCharArray.length == 1) {
			theCharArray[0] ^= 4;
		}
		return theCharArray;
	}
}
