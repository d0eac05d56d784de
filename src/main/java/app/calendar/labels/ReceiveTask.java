package app.calendar.labels;

/** A task run when a broadcast is received (TaskReceiver runs it once). */
public interface ReceiveTask {

	void execute();
}
