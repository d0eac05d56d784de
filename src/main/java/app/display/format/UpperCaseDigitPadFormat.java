/*
 * Uppercases the input. When a single digit or space is typed and the displayed text, after
 * StringUtils.replace, has length 3 more than a multiple of 4 and under 42, it appends a space and
 * moves the caret past it through the shared FormatterContext.selection.
 */
package app.display.format;

import app.calendar.labels.StringUtils;
import app.display.field.DisplayField;
import common.text.StringDecoder;

public class UpperCaseDigitPadFormat implements TextFormatter {
    @Override
    public String format(final String text, final int pos, final DisplayField field) {
        final String result = text.toUpperCase();
        if (result.length() != 1) {
            return result;
        }
        final char c = result.charAt(0);
        if (!Character.isDigit(c)) {
            if (c != ' ') {
                return result;
            }
        }
        final String oldText = field.getTexteAffiche();
        final String compactText = StringUtils.replace(oldText, "", "");
        final int groupRemainder = compactText.length() % 4;
        // Only a count of 3, 7, 11 and so on passes, so the typed character completes a group of
        // four.
        if (groupRemainder != 3) {
            return result;
        }
        // Of the counts passing the remainder test, 39 is the largest below 42, so no space is
        // added beyond that.
        if (compactText.length() >= 42) {
            return result;
        }
        final String padded = StringDecoder.concat(result, " ");
        // Old length plus the typed character plus the space gives old + 2; equal start and end
        // place the caret there with no range selected.
        FormatterContext.selection[0] = oldText.length() + 2;
        FormatterContext.selection[1] = oldText.length() + 2;
        return padded;
    }

    public UpperCaseDigitPadFormat(final FormatterContext context) {
    }
}
