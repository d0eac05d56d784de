package app.runtime;

import app.calendar.labels.BackgroundTask;
import app.ui.window.Event;
import app.ui.window.WindowOpenMode;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

import java.util.Iterator;

/**
 * Shows a window of a project of the runtime and waits until it has opened and closed again; the
 * result is what the window gave back, read as a boolean (AndroidAppRuntime.startNotificationCheck).
 */
public class NotificationBackgroundTask extends BackgroundTask<Boolean> {

	/** How long the wait sleeps between two looks at the window, in milliseconds. */
	public static final long PAUSE = 50L;

	public final AndroidAppRuntime runtime;
	public final Event window;

	public NotificationBackgroundTask(AndroidAppRuntime runtime, Event window) {
		this.runtime = runtime;
		this.window = window;
	}

	@Override
	protected Boolean doInBackground() throws InterruptedException {
		NotificationTask opening = new NotificationTask(window);
		projectOf(window).ouvre(WindowOpenMode.NORMAL, window.getNomFenetre());
		while (!opening.opened || window.estOuverte()) {
			Thread.sleep(PAUSE);
		}
		Object value = window.getValeurRenvoyee();
		if (value instanceof WDObjet) {
			return ((WDObjet) value).getBoolean();
		}
		return Boolean.TRUE.equals(value);
	}

	/** The project of the runtime that holds the window (the main project when none says so). */
	private WDProjet projectOf(Event window) {
		for (Iterator<WDProjet> it = runtime.iterateProjets(); it.hasNext(); ) {
			WDProjet project = it.next();
			if (project.getFenetre(window.getNomFenetre(), false) == window) {
				return project;
			}
		}
		return runtime.mainProject;
	}
}
