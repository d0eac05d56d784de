package platform.resources.messages.context;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.context.WDContexte;

/** Access to the current execution context, and to the main thread. */
public final class ContextHolder {

	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private ContextHolder() {
	}

	public static WDContexte getContexte() {
		return WDContexte.courant();
	}

	/** Runs the task on the main thread. */
	public static void post(Runnable task) {
		MAIN.post(task);
	}
}
