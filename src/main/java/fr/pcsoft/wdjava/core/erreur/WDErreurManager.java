package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.context.WDContexte;

/** Reports errors: each report raises a WDException and does not return. */
public final class WDErreurManager {

	private WDErreurManager() {
	}

	public static void a(String message) {
		throw new WDException(0, message, null);
	}

	/** A message followed by its details, one a line. */
	public static void a(String message, String[] details) {
		a(0, prepend(message, details));
	}

	public static void a(int code, String[] lines) {
		throw new WDException(code, String.join("\n", lines), null);
	}

	/** An error met while the context runs: the context's name comes first. */
	public static void a(WDContexte contexte, String message, String details) {
		a(0, new String[] {contexte.getNom(), message, details});
	}

	public static void a(Throwable cause) {
		if (cause instanceof WDException) {
			throw (WDException) cause;
		}
		throw new WDException(0, String.valueOf(cause.getMessage()), cause);
	}

	/** The call stack as text, one frame a line (this one reports nothing: it returns the text). */
	public static String a(StackTraceElement[] stack) {
		StringBuilder text = new StringBuilder();
		for (StackTraceElement frame : stack) {
			text.append(frame).append('\n');
		}
		return text.toString();
	}

	private static String[] prepend(String first, String[] rest) {
		String[] all = new String[rest.length + 1];
		all[0] = first;
		System.arraycopy(rest, 0, all, 1, rest.length);
		return all;
	}
}
