/*
 * Runs the text through StringUtils.normalize and then uppercases it; null is returned without
 * calling normalize.
 */
package app.display.format;

import app.calendar.labels.StringUtils;
import app.display.field.DisplayField;

public class UpperCaseNullSafeFormat implements TextFormatter {
    public UpperCaseNullSafeFormat(final FormatterContext context) {
    }

    @Override
    public String format(final String text, final int pos, final DisplayField field) {
        if (text != null) {
            return StringUtils.normalize(text).toUpperCase();
        }
        return text;
    }
}
