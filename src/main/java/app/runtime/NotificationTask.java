package app.runtime;

import app.ui.window.Event;

/**
 * Waits for a window to open: it listens to the window (through its WindowEventRelay) until the
 * window tells it has opened, then stops listening.
 */
public class NotificationTask {

	public final Event window;

	public final WindowEventRelay relay = new WindowEventRelay(this);

	/** True once the window has opened. */
	public volatile boolean opened = false;

	public NotificationTask(Event window) {
		this.window = window;
		window.ajouterEcouteurFenetre(relay);
	}

	/** The window has opened (run on the main thread by WindowOpenedTask). */
	public void onWindowOpened(Event event) {
		if (event == window && !opened) {
			opened = true;
			window.supprimerEcouteurFenetre(relay);
		}
	}
}
