/*
 * Uppercases the text with the default locale, returning null unchanged.
 */
package app.display.format;

import app.display.field.DisplayField;

public class UpperCaseFormat implements TextFormatter {
    public UpperCaseFormat(final FormatterContext context) {
    }

    @Override
    public String format(final String text, final int pos, final DisplayField field) {
        if (text != null) {
            return text.toUpperCase();
        }
        return text;
    }
}
