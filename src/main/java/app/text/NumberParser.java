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
}
