package app.widget.container;

import app.widget.RenderHost;

/**
 * A window or internal window whose controls the focus moves through (FocusNavigator.focusNext).
 */
public interface NavigableContainer {

	/** The control after the one that has the focus, in the container's navigation order; null after the last. */
	RenderHost getChampNavigableSuivant();
}
