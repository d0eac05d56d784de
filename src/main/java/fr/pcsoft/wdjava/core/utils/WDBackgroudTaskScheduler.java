package fr.pcsoft.wdjava.core.utils;

/** The runtime's scheduler of background tasks. */
public final class WDBackgroudTaskScheduler {

	/** The service that runs the scheduled tasks; a task's receiver (app.calendar.labels.TaskReceiver) is made for it. */
	public static class BackgroundTaskService {
	}
}
