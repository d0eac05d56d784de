package fr.pcsoft.wdjava.jni;

/** A failure of the runtime's native layer (e.g. a native entry point that cannot be reached). */
public class WDJNIException extends RuntimeException {

	public WDJNIException(String message, Throwable cause) {
		super(message, cause);
	}
}
