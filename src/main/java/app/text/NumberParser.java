package app.text;

/** Reads numbers written as text. */
public final class NumberParser {

	private NumberParser() {
	}

	/** The integer the text holds (spaces around it ignored); 0 for a text that holds no number. */
	public static int parseInt(String text) {
		if (text == null) {
			return 0;
		}
		String value = text.trim();
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			try {
				return (int) Double.parseDouble(value);
			} catch (NumberFormatException notANumber) {
				return 0;
			}
		}
	}

	/** The long integer the text holds (spaces around it ignored); 0 for a text that holds no number. */
	public static long parseLong(String text) {
		if (text == null) {
			return 0L;
		}
		String value = text.trim();
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			return (long) parseDouble(value);
		}
	}

	/** The real number the text holds (spaces around it ignored); 0 for a text that holds no number. */
	public static double parseDouble(String text) {
		if (text == null) {
			return 0.0;
		}
		try {
			return Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return 0.0;
		}
	}

	/** Whether the text says true: "true" (any case) or a non-zero number. */
	public static boolean parseBoolean(String text) {
		return text != null && (text.trim().equalsIgnoreCase("true") || parseDouble(text) != 0.0);
	}
}
