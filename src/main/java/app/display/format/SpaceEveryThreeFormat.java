/*
 * Inserts a space before the characters at positions 3, 6 and 9 and never after that, so
 * "ABCDEFGHIJKLM" becomes "ABC DEF GHI JKLM"; the constructor ignores its context.
 */
package app.display.format;

import app.display.field.DisplayField;

public class SpaceEveryThreeFormat implements TextFormatter {
    public SpaceEveryThreeFormat(final FormatterContext context) {
    }

    @Override
    public String format(final String text, final int pos, final DisplayField field) {
        final int length = text.length();
        final StringBuffer buffer = new StringBuffer(length + 3);
        int counter = 0;

        for (int i = 0; i < length; i++) {
            final char c = text.charAt(i);
            // The counter <= 9 cap limits the output to at most three spaces, which matches the
            // length + 3 capacity.
            if (counter > 0 && counter % 3 == 0 && counter <= 9) {
                buffer.append(' ');
            }
            buffer.append(c);
            counter++;
        }
        return buffer.toString();
    }
}
