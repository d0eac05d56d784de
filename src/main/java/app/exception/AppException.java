/*
 * Exception whose constructors pass a message, and optionally a title, straight to BridgeFault.
 */
package app.exception;

import app.text.errors.BridgeFault;

public class AppException extends BridgeFault {
	public AppException(String message) {
		super(message);
	}
	
	public AppException(String message, String title) {
		super(message, title);
	}
}
