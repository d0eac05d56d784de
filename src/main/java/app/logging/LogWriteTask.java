package app.logging;

import android.util.Log;

import app.calendar.labels.DeviceHelper;

public final class LogWriteTask implements Runnable {

	/**
	 * Message à envoyer dans la log
	 */
	public final String message;

	/**
	 * Crée une tâche chargée d'envoyer un message dans les logs
	 */
	public LogWriteTask(String message) {
		this.message = message;
	}

	@Override
	public void run() {
		DeviceHelper.logAtLevel(message, Log.INFO);
	}

}
