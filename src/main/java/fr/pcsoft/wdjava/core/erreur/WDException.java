package fr.pcsoft.wdjava.core.erreur;

/** An error of the runtime or of generated code, raised by WDErreurManager. */
public class WDException extends RuntimeException {

	private final int code;

	public WDException(int code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
