/*
 * A Command whose release closes FileLogger. FileLogger registers it with the runtime in its
 * static initializer.
 */
package app.logging;

import app.runtime.Command;

public final class LogCleanup extends Command {
	@Override
	public void release() {
		FileLogger.close();
	}
}
