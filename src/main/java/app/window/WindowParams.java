package app.window;

import app.ui.window.WindowOpenMode;

/** How the generated code's window opening (WindowLauncher.openWindow) opens a window. */
public final class WindowParams {

	/** A window opened by the generated code is a window of its own. */
	public static final WindowOpenMode OPEN_MODE = WindowOpenMode.NORMAL;

	private WindowParams() {
	}
}
