/*
 * Rewrites the input as its digits alone, grouped in pairs joined by dots, with one single leading
 * digit when the digit count is odd. All other characters are dropped, and the constructor ignores
 * its context. Example: "12a345" keeps 12345 and becomes "1.23.45".
 */
package app.display.format;

import app.display.field.DisplayField;

public class DigitPairDotFormat implements TextFormatter {
    public DigitPairDotFormat(final FormatterContext context) {
    }

    @Override
    public String format(final String text, final int pos, final DisplayField field) {
        if (text.equals("")) {
            return text;
        }
        final StringBuffer buffer = new StringBuffer();
        final int textLen = text.length();

        final StringBuffer digitsOnly = new StringBuffer();
        for (int i = 0; i < textLen; i++) {
            final char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digitsOnly.append(c);
            }
        }
        int i = 0;
        final int digitCount = digitsOnly.length();
        // An odd count peels off the first digit; a dot follows only if more digits remain, so "7"
        // stays "7".
        if (digitCount % 2 != 0) {
            buffer.append(digitsOnly.charAt(0));
            if (digitCount > 1) {
                buffer.append('.');
            }
            i++;
        }
        while (i < digitCount) {
            buffer.append(digitsOnly.charAt(i));
            // After the odd prefix the remaining count is even, so i + 1 always stays in range.
            buffer.append(digitsOnly.charAt(i + 1));
            i += 2;
            if (i < digitCount) {
                buffer.append('.');
            }
        }
        return buffer.toString();
    }
}
