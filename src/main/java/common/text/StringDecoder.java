package common.text;

/**
 * Turns the characters of the runtime's string tables into Strings, and builds Strings.
 * It decodes nothing: the characters are returned as they stand.
 */
public final class StringDecoder {

	private StringDecoder() {
	}

	public static String decode(char[] chars) {
		return new String(chars);
	}

	public static StringBuilder newBuilder(String start) {
		return new StringBuilder(start);
	}

	public static String concat(String... parts) {
		return String.join("", parts);
	}

	/** Logs a warning: the heading, then the detail. */
	public static void logWarning(StringBuilder heading, String detail) {
		app.log.Logger.warn(heading.append(detail).toString());
	}
}
