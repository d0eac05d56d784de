/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package app.ui.font;

public class StyleHolder {
}
