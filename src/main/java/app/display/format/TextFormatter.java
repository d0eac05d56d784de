package app.display.format;

import app.display.field.DisplayField;

/** An input mask: turns the characters typed into a field into the text to insert. */
public interface TextFormatter {
    /** The text to insert for typed at position pos of field; may move the caret through FormatterContext.selection. */
    String format(String typed, int pos, DisplayField field);
}
