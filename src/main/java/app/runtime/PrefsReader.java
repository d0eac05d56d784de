package app.runtime;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads a runtime setting: a value of the application's preference file named by the section
 * (Constants), or the default when the file does not hold it or the runtime is not created yet.
 */
public final class PrefsReader {

	private PrefsReader() {
	}

	private static SharedPreferences section(String section) {
		AndroidAppRuntime runtime = AndroidAppRuntime.instance;
		return runtime != null && runtime.context != null ? runtime.context.getSharedPreferences(section, Context.MODE_PRIVATE) : null;
	}

	public static String getString(String section, String key, String defaultValue) {
		SharedPreferences prefs = section(section);
		return prefs != null ? prefs.getString(key, defaultValue) : defaultValue;
	}

	public static boolean getBoolean(String section, String key, boolean defaultValue) {
		SharedPreferences prefs = section(section);
		return prefs != null ? prefs.getBoolean(key, defaultValue) : defaultValue;
	}

	public static int getInt(String section, String key, int defaultValue) {
		SharedPreferences prefs = section(section);
		return prefs != null ? prefs.getInt(key, defaultValue) : defaultValue;
	}
}
