package app.display.format;

import app.calendar.labels.StringUtils;
import app.display.field.DisplayField;

public class DigitSuffixShortFormat implements TextFormatter {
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
            return value;
        }
    }

    public DigitSuffixShortFormat(final FormatterContext context) {
    }
}
