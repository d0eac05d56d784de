package app.text.errors;

/**
 * An error the runtime reports to the generated code: a message, its details, and a code that
 * subclasses give (0 when the error has none). Unchecked: thrown through undeclared calls.
 */
public class BridgeFault extends RuntimeException {

	private final String details;

	public BridgeFault(String message) {
		this(message, "");
	}

	public BridgeFault(String message, String details) {
		super(message);
		this.details = details;
	}

	/** What the error gives beyond its message. */
	public String getDetails() {
		return details;
	}

	/** The error's code; 0 for an error without one. */
	public int getCode() {
		return 0;
	}
}
