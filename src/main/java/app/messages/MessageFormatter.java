package app.messages;

/**
 * Builds the runtime's messages: %1, %2 … in a message stand for its arguments. Messages whose
 * text is hidden in the runtime's string tables come out as they stand.
 */
public final class MessageFormatter {

	private MessageFormatter() {
	}

	public static String format(String message, String... args) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < message.length(); i++) {
			char c = message.charAt(i);
			int n = i + 1 < message.length() ? Character.digit(message.charAt(i + 1), 10) : -1;
			if (c == '%' && n >= 1 && n <= args.length) {
				out.append(args[n - 1]);
				i++;
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * The project's language has changed (AppRuntime.applyLanguage). The runtime's messages are the
	 * texts of its string tables as they stand, the same in every language: no message catalogue is
	 * kept here, so there is nothing to read again.
	 */
	public static void reload() {
	}
}
