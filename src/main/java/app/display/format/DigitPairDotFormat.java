package app.display.format;

import app.display.field.DisplayField;

public class DigitPairDotFormat implements TextFormatter {
    public DigitPairDotFormat(final FormatterContext context) {
    }

    @Override
    public String format(final String text, final int day, final DisplayField date) {
        if (text.equals("")) {
            return text;
        }
        final StringBuffer buffer = new StringBuffer();
        final int textLen = text.length();

        final StringBuffer dotsOnly = new StringBuffer();
        for (int i = 0; i < textLen; i++) {
            final char c = text.charAt(i);
            if (Character.isDigit(c)) {
                dotsOnly.append(c);
            }
        }
        int i = 0;
        final int digitCount = dotsOnly.length();
        if (digitCount % 2 != 0) {
            buffer.append(dotsOnly.charAt(0));
            if (digitCount > 1) {
                buffer.append('.');
            }
            i++;
        }
        while (i < digitCount) {
            buffer.append(dotsOnly.charAt(i));
            buffer.append(dotsOnly.charAt(i + 1));
            i += 2;
            if (i < digitCount) {
                buffer.append('.');
            }
        }
        return buffer.toString();
    }
}
