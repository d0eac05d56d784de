package app.ui.window;

/** How a window is opened (WDProjet.ouvre): NORMAL, as a window of its own. */
public enum WindowOpenMode {
	NORMAL
}
