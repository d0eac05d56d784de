package app.log;

import android.util.Log;

/** The runtime's log: errors always, debug traces while level is above 0. */
public final class Logger {

	private static final String TAG = "WDRuntime";

	/** Debug level: 0 traces nothing. */
	public static int level = 0;

	private Logger() {
	}

	public static void log(String message) {
		Log.i(TAG, message);
	}

	public static void log(String message, Throwable e) {
		Log.e(TAG, message, e);
	}

	public static void warn(String message) {
		Log.w(TAG, message);
	}

	public static void debug(String message) {
		if (level > 0) {
			Log.d(TAG, message);
		}
	}

	/** Traces a value with its message. */
	public static void debug(Object value, String message) {
		debug(message + ": " + value);
	}

	/** Traces the message when the value is missing. */
	public static void checkNotNull(Object value, String message) {
		if (value == null) {
			debug(message);
		}
	}
}
