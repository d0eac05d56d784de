/*
 * Lets a style report whether it is dynamic. FontEntry answers false and TextStyle answers true.
 */
package app.ui.font;

public interface Dynamic {
   boolean isDynamic();
}
