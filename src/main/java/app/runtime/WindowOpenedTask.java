package app.runtime;

import app.ui.window.Event;

/** Tells the task that owns the relay that the window has opened (posted to the main thread). */
public class WindowOpenedTask implements Runnable {

	public final WindowEventRelay relay;
	public final Event window;

	public WindowOpenedTask(WindowEventRelay relay, Event window) {
		this.relay = relay;
		this.window = window;
	}

	@Override
	public void run() {
		relay.owner.onWindowOpened(window);
	}
}
