/*
 * Command that, when executed, flushes the XmlPersister given to its constructor, so that
 * persister writes out its document.
 */
package app.persistence;

import app.runtime.Command;

public class FlushListener extends Command {
	public final XmlPersister persister;

	public FlushListener(XmlPersister xmlPersiter) {
		persister = xmlPersiter;
	}

	@Override
	public void execute() {
		persister.flush();
	}
}
