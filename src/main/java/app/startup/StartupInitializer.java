package app.startup;

import app.crash.CrashHandler;

/**
 * What the runtime sets up when it is created (AndroidAppRuntime's constructor), before anything
 * else runs: the crash handler (CrashHandler.install()).
 */
public final class StartupInitializer {

	private StartupInitializer() {
	}

	public static void initialize() {
		CrashHandler.install();
	}
}
