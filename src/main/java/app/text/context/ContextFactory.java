package app.text.context;

import fr.pcsoft.wdjava.core.context.WDContexte;

import java.util.HashMap;

/** Opens execution contexts, and keeps the data sets that the runtime opened. */
public final class ContextFactory {

	public static final ContextFactory INSTANCE = new ContextFactory();

	/** The open data sets, by the provider that made them. */
	public HashMap<Object, DataSet> dataSets;

	private ContextFactory() {
	}

	/** Opens a context under a procedure's name; release it with f(). */
	public static WDContexte create(String name) {
		return WDContexte.ouvrir(name);
	}
}
