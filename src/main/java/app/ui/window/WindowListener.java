package app.ui.window;

/** Told when a window it listens to has opened and when it has closed. */
public interface WindowListener {

	void onWindowOpened(Event window);

	void onWindowClosed(Event window);
}
