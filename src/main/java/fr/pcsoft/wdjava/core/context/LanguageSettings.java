package fr.pcsoft.wdjava.core.context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The linguistic options of the language in use (names of the days, of the months…), each
 * reached by its option number and an index. An option the project did not set reads as null:
 * the runtime then uses its own texts.
 */
public final class LanguageSettings {

	private final Map<Long, Object> options = new ConcurrentHashMap<>();

	LanguageSettings() {
	}

	public Object getOptionLinguistique(int option, int index) {
		return options.get(key(option, index));
	}

	/** Sets an option of the language in use; null takes it away. */
	public void setOptionLinguistique(int option, int index, Object value) {
		if (value == null) {
			options.remove(key(option, index));
		} else {
			options.put(key(option, index), value);
		}
	}

	private static long key(int option, int index) {
		return ((long) option << 32) | (index & 0xFFFFFFFFL);
	}
}
