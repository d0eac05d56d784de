package app.tasks;

import android.os.Handler;
import android.os.Looper;

/** The queue of the application's main thread: work posted here runs after what is already queued. */
public final class BackgroundQueue {

	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private BackgroundQueue() {
	}

	/** True when the main thread has nothing waiting. */
	public static boolean isIdle() {
		return Looper.getMainLooper().getQueue().isIdle();
	}

	public static void post(Runnable task) {
		MAIN.post(task);
	}
}
