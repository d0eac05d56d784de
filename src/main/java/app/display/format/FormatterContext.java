package app.display.format;

/** The context the input masks are made in; a mask that moves the caret puts its start and end in selection. */
public class FormatterContext {
    /** Caret start and end after the last format. */
    public static final int[] selection = new int[2];
}
