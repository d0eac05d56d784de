package app.startup;

import app.log.Logger;

/**
 * What the runtime sets up when it is created (AndroidAppRuntime's constructor), before anything
 * else runs: the crash handler (app.crash.CrashHandler.install()), when the application ships it.
 */
public final class StartupInitializer {

	/** The crash handler's class, reached by name as the runtime reaches its optional parts. */
	static final String CRASH_HANDLER = "app.crash.CrashHandler";

	private StartupInitializer() {
	}

	public static void initialize() {
		try {
			Class.forName(CRASH_HANDLER).getMethod("install").invoke(null);
		} catch (ReflectiveOperationException e) {
			Logger.log(CRASH_HANDLER, e);
		}
	}
}
