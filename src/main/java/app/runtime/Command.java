package app.runtime;

/**
 * A listener of the runtime (AppRuntime.addListener). The runtime calls execute() when memory
 * runs low, release() when the application ends, and onEncodingChanged(String) when its encoding
 * changes. A listener overrides the hooks it has work for; a hook it does not override has nothing
 * to do for it.
 */
public abstract class Command {

	/** Memory runs low (AppRuntime.notifyListeners). */
	public void execute() {
		// nothing to free for this listener
	}

	/** The application ends (AppRuntime.releaseAll). */
	public void release() {
		// nothing to release for this listener
	}

	/** The runtime's encoding is now the charset of this name (AppRuntime.setEncoding). */
	public void onEncodingChanged(String encoding) {
		// nothing depends on the encoding for this listener
	}
}
