package app.calendar.labels;

import android.os.Handler;
import android.os.Message;

/**
 * Work run on a thread of its own while the calling thread goes on dispatching its messages
 * (MessageDispatcher.pumpMessages) until the work is done: the caller waits for it without
 * holding up its thread's events. The work's return value is the task's result; an exception the
 * work throws is thrown again by execute.
 */
public abstract class BackgroundTask<T> {

	/** What the work gave back, once execute has returned. */
	public T result;

	private Exception failure;

	/** The work. */
	protected abstract T doInBackground() throws Exception;

	/**
	 * Runs the work on a thread of this name and dispatches the calling thread's messages until the
	 * work ends, or until timeout milliseconds have passed when timeout is not 0. The options are
	 * those of MessageDispatcher.pumpMessages.
	 */
	public void execute(int timeout, String threadName, int options) throws Exception {
		final int id = MessageDispatcher.nextId();
		final Handler handler = MessageDispatcher.getHandler();
		result = null;
		failure = null;
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					result = doInBackground();
				} catch (Exception e) {
					failure = e;
				} finally {
					handler.sendMessage(Message.obtain(handler, id));
				}
			}
		}, threadName);
		worker.start();
		MessageDispatcher.pumpMessages(timeout, id, options, null);
		handler.removeMessages(id);
		if (failure != null) {
			throw failure;
		}
	}
}
