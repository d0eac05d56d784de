/*
 * Handles a single typed digit. When the field's displayed text already has 7 or 12 characters, it
 * returns the digit followed by StringUtils.checkDigit of the old text plus that digit, and writes
 * the new selection into the static FormatterContext.selection, which all formatters share. Any
 * other input comes back unchanged.
 */
package app.display.format;

import app.calendar.labels.StringUtils;
import app.display.field.DisplayField;

public class DigitSuffixFormat implements TextFormatter {
    @Override
    public String format(final String value, final int pos, final DisplayField field) {
        if (value.length() != 1) {
            return value;
        }
        final char c = value.charAt(0);
        if (!Character.isDigit(c)) {
            return value;
        }
        final String oldText = field.getTexteAffiche();
        final int oldLength = oldText.length();
        if (7 == oldLength) {
            // These two tests limit the character to '0'..'9'; Character.isDigit above also
            // accepts other Unicode digits, which this test turns away.
            if (c > '/') {
                if (c < ':') {
                    final String suffixed = value + StringUtils.checkDigit(oldText + value);
                    // The typed digit sits at position 7, so the selection 8 to 9 spans the one
                    // position right after it.
                    FormatterContext.selection[0] = 8;
                    FormatterContext.selection[1] = 9;
                    return suffixed;
                }
            }
            return value;
        } else {
            if (oldText.length() != 12) {
                return value;
            }

            if (c <= '/') {
                return value;
            }

            if (c >= ':') {
                return value;
            }

            final String suffixed = value + StringUtils.checkDigit(oldText + value);
            // With 12 old characters and the digit at 12, the selection 13 to 14 covers the
            // position after it.
            FormatterContext.selection[0] = 13;
            FormatterContext.selection[1] = 14;
            return suffixed;
        }
    }

    public DigitSuffixFormat(final FormatterContext context) {
    }
}
