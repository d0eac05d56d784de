/*
 * Singleton navigator that moves focus to the next navigable field of the window holding the
 * current component.
 */
package app.focus;

import app.widget.RenderHost;
import app.widget.container.NavigableContainer;

public class FocusNavigator
        extends NavigatorBase {

    public static FocusNavigator instance = null;

    /**
     * Uses the component itself when it is a window, otherwise its parent window. Returns true
     * only when a next field existed and was told to take focus; returns false when disabled, with
     * no component, or with no next field.
     */
    public boolean focusNext() {
        if (enabled) {
            NavigableContainer champNavigable = null;
            if (component != null) {
                champNavigable = (NavigableContainer) (component.isFenetre() ? component : component.getFenetreMere());
            }
            if (champNavigable != null) {
                RenderHost composantSuivant = champNavigable.getChampNavigableSuivant();
                if (composantSuivant != null) {
                    composantSuivant.prendreFocus();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Created lazily on the first call and then shared.
     */
    public static final FocusNavigator getInstance() {
        if (instance == null) {
            instance = new FocusNavigator();
        }
        return instance;
    }
}
