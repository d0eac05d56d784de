package platform.resources.messages.context;

import android.os.Handler;
import android.os.Looper;

import app.runtime.AppRuntime;

import fr.pcsoft.wdjava.core.context.WDContexte;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Access to the current execution context, and to the main thread. */
public final class ContextHolder {

	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private static final Map<Class<?>, Object> MODULES = new ConcurrentHashMap<>();

	private ContextHolder() {
	}

	public static WDContexte getContexte() {
		return WDContexte.courant();
	}

	/** True when bit number {@code bit} (0 for the lowest) is set in {@code flags}. */
	public static boolean hasFlag(int flags, int bit) {
		return (flags & (1 << bit)) != 0;
	}

	/** The program's context object of this class (the HTTP settings, ...), made on first request. */
	public static <T> T get(Class<T> type) {
		return type.cast(MODULES.computeIfAbsent(type, ContextHolder::make));
	}

	private static Object make(Class<?> type) {
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(type.getName(), e);
		}
	}

	/**
	 * The text in the language in use, from a text given in each of the project's languages (in
	 * their order); the first one while no other language is chosen.
	 */
	public static String getString(String... textes) {
		int position = AppRuntime.languagePosition;
		return textes.length == 0 ? "" : textes[position > 0 && position <= textes.length ? position - 1 : 0];
	}

	/** Runs the task on the main thread. */
	public static void post(Runnable task) {
		MAIN.post(task);
	}
}
