/*
 * Appends StringUtils.checkDigit of the old displayed text plus the typed digit, and sets the
 * shared FormatterContext.selection to 8..9. It does this only when exactly one '0'..'9' character
 * is typed into a field that already shows 7 characters; all other input is returned as given.
 */
package app.display.format;

import app.calendar.labels.StringUtils;
import app.display.field.DisplayField;

public class DigitSuffixShortFormat implements TextFormatter {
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
        // Only length 7 is handled; a field with 12 characters gets the digit back with no suffix
        // and the selection left untouched.
        if (7 == oldLength) {
            if (c > '/') {
                if (c < ':') {
                    final String suffixed = value + StringUtils.checkDigit(oldText + value);
                    FormatterContext.selection[0] = 8;
                    FormatterContext.selection[1] = 9;
                    return suffixed;
                }
            }
            return value;
        } else {
            return value;
        }
    }

    public DigitSuffixShortFormat(final FormatterContext context) {
    }
}
