package app;

/** An error of the runtime's graphic objects (an image to encode or save): its message and its details. */
public class WindowException extends RuntimeException {

	private final String details;

	public WindowException(String message) {
		this(message, "");
	}

	public WindowException(String message, String details) {
		super(message);
		this.details = details;
	}

	/** What the error gives beyond its message (the system's own message). */
	public String getDetails() {
		return details;
	}
}
