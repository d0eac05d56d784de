package app.calendar.errors;

/**
 * An error met while handing a request (a file or URI to open, a mail to send, a service to reach)
 * to the host: its message and its details. Unchecked: callers throw it undeclared.
 */
public class EmailException extends RuntimeException {

	private final String details;

	public EmailException(String message) {
		super(message);
		this.details = "";
	}

	/** An error with the status code the host gave, kept as its details. */
	public EmailException(String message, int code) {
		super(message);
		this.details = String.valueOf(code);
	}

	/** What the error gives beyond its message. */
	public String getDetails() {
		return details;
	}
}
