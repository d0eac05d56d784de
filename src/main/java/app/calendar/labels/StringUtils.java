package app.calendar.labels;

import java.text.Normalizer;

/**
 * Text helpers of the runtime. Comparison options, as the callers pass them: 16 ignores the case,
 * 4 ignores the accents (20 ignores both).
 */
public final class StringUtils {

	public static final int IGNORE_CASE = 16;
	public static final int IGNORE_ACCENTS = 4;

	private StringUtils() {
	}

	/** True for null or "". */
	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	/** The first argument that is neither null nor "", else "". */
	public static String firstNonEmpty(String... texts) {
		for (String text : texts) {
			if (!isEmpty(text)) {
				return text;
			}
		}
		return "";
	}

	/**
	 * Each character of text found in from becomes the character at the same place in to; it is
	 * dropped when to is shorter.
	 */
	public static String translate(String text, String from, String to) {
		if (isEmpty(text) || isEmpty(from)) {
			return text;
		}
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int at = from.indexOf(c);
			if (at < 0) {
				out.append(c);
			} else if (at < to.length()) {
				out.append(to.charAt(at));
			}
		}
		return out.toString();
	}

	/** Replaces every occurrence of find; an empty find leaves the text as it is. */
	public static String replace(String text, String find, String by) {
		return replace(text, find, by, 0);
	}

	/** Replaces every occurrence of find, compared with the given options. */
	public static String replace(String text, String find, String by, int options) {
		if (isEmpty(text) || isEmpty(find)) {
			return text;
		}
		String in = fold(text, options);
		String what = fold(find, options);
		StringBuilder out = new StringBuilder(text.length());
		int from = 0;
		int at;
		while ((at = in.indexOf(what, from)) >= 0) {
			out.append(text, from, at).append(by);
			from = at + what.length();
		}
		return out.append(text, from, text.length()).toString();
	}

	/** The text without its accents. */
	public static String normalize(String text) {
		return fold(text, IGNORE_ACCENTS);
	}

	/**
	 * The text as the comparison options see it (options of both arguments apply): two texts that
	 * compare equal with these options give the same result.
	 */
	public static String normalize(String text, int options, int moreOptions) {
		return fold(text, options | moreOptions);
	}

	/** Compares two texts with the comparison options: 0 when equal, else the sign of the order. */
	public static int compare(String first, String second, int options) {
		return fold(first, options).compareTo(fold(second, options));
	}

	/** Inserts the text at the position (kept within the value). */
	public static String insert(String value, int position, String text) {
		int at = Math.max(0, Math.min(position, value.length()));
		return new StringBuilder(value).insert(at, text).toString();
	}

	/** The parts of text between the separators; an empty separator gives the text whole. */
	public static String[] split(String text, String separator) {
		if (isEmpty(separator)) {
			return new String[] {text};
		}
		java.util.ArrayList<String> parts = new java.util.ArrayList<>();
		int from = 0;
		int at;
		while ((at = text.indexOf(separator, from)) >= 0) {
			parts.add(text.substring(from, at));
			from = at + separator.length();
		}
		parts.add(text.substring(from));
		return parts.toArray(new String[0]);
	}

	/** The parts joined with the separator between them. */
	public static String join(String[] parts, String separator) {
		return String.join(separator, parts);
	}

	/**
	 * The check digit of an EAN code (EAN-8 or EAN-13) whose digits, without the check digit,
	 * are given: weights 3 and 1 alternate from the rightmost digit.
	 */
	public static char checkDigit(String digits) {
		int sum = 0;
		int weight = 3;
		for (int i = digits.length() - 1; i >= 0; i--) {
			sum += Character.digit(digits.charAt(i), 10) * weight;
			weight = 4 - weight;
		}
		return (char) ('0' + (10 - sum % 10) % 10);
	}

	/**
	 * A valid XML element name made from the text: characters that may not stand in a name become
	 * '_', and a name that may not start with its first character gets a '_' in front.
	 */
	public static String normaliserNomNoeudXML(String name) {
		StringBuilder out = new StringBuilder(name.length() + 1);
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			out.append(Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' ? c : '_');
		}
		if (out.length() > 0 && !Character.isLetter(out.charAt(0)) && out.charAt(0) != '_') {
			out.insert(0, '_');
		}
		return out.toString();
	}

	/** Folds each character as the options say, keeping the length of the text. */
	private static String fold(String text, int options) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			char c = chars[i];
			if ((options & IGNORE_ACCENTS) != 0 && c >= 0xC0) {
				c = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD).charAt(0);
			}
			if ((options & IGNORE_CASE) != 0) {
				c = Character.toLowerCase(c);
			}
			chars[i] = c;
		}
		return new String(chars);
	}
}
