package fr.pcsoft.wdjava.core.context;

/**
 * The HTTP settings of the running program: the option flags its HTTP requests are sent with
 * (set, for one, when the project ignores HTTPS certificate errors). One per program, reached
 * through ContextHolder.get(WDContexteHTTP.class).
 */
public class WDContexteHTTP {

	private volatile int options;

	/** Sets the option flags of the HTTP requests. */
	public void setOptions(int options) {
		this.options = options;
	}

	/** The option flags of the HTTP requests. */
	public int getOptions() {
		return options;
	}
}
