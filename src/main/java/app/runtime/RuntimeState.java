package app.runtime;

import android.os.Looper;

/** Where the runtime's code is running. */
public final class RuntimeState {

	private RuntimeState() {
	}

	/**
	 * True on the application's main thread: the thread whose looper runs the windows and their
	 * events (other threads get a looper of their own when they need one).
	 */
	public static boolean isReady() {
		return Looper.myLooper() == Looper.getMainLooper();
	}
}
