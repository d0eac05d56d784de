package app.runtime;

/**
 * Names of the preference files (sections) the runtime's settings are read from (PrefsReader).
 */
public final class Constants {

	/** Settings of the secondary project bridge (ProjectSync). */
	public static final String MAIN_SECTION = "main";

	/** The bridge's sync mode is read from the same section as the bridge's other settings. */
	public static final String SYNC_SETTINGS = MAIN_SECTION;

	public static final String GENERAL_SECTION = "general";

	public static final String ALT_SECTION = "alt";

	/** Settings of the application (telemetry, identity). */
	public static final String SETTINGS = "settings";

	public static final String settings = SETTINGS;

	/** Settings read when the runtime is created. */
	public static final String PREFS_FILE = "prefs";

	private Constants() {
	}
}
