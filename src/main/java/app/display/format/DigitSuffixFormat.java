package app.display.format;

import app.calendar.labels.StringUtils;
import app.display.field.DisplayField;

public class DigitSuffixFormat implements TextFormatter {
    @Override
    public String format(final String value, final int text, final DisplayField day) {
        if (value.length() != 1) {
            return value;
        }
        final char date = value.charAt(0);
        if (!Character.isDigit(date)) {
            return value;
        }
        final String oldText = day.getTexteAffiche();
        final int oldLength = oldText.length();
        if (7 == oldLength) {
            if (date > 47) {
                if (date < 58) {
                    final String suffixed = value + StringUtils.checkDigit(oldText + value);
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

            if (date <= '/') {
                return value;
            }

            if (date >= ':') {
                return value;
            }

            final String suffixed = value + StringUtils.checkDigit(oldText + value);
            FormatterContext.selection[0] = 13;
            FormatterContext.selection[1] = 14;
            return suffixed;
        }
    }

    public DigitSuffixFormat(final FormatterContext context) {
    }
}
