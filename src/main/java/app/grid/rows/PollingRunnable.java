package app.grid.rows;

import app.calendar.labels.MessageDispatcher;

/**
 * Tâche répétée sur le thread UI tant qu'elle n'est pas arrêtée.
 */
public class PollingRunnable implements Runnable {

	/**
	 * Instance de la vue gérée
	 */
	public final RequestRowList owner;

	/**
	 * 'false' pour arrêter la répétition
	 */
	public boolean running = false;

	public PollingRunnable(RequestRowList owner) {
		super();
		this.owner = owner;
	}

	public void stop() {
		this.running = false;
	}

	@Override
	public void run() {

		owner.reloadFromLastRow();

		if (this.running) {
			// Reposts itself with fillBudgetMillis as delay while running; stop() lets the current run
			// finish, then ends the chain.
			MessageDispatcher.getHandler().postDelayed(this, owner.fillBudgetMillis);
		}
	}
}
