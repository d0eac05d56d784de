package app.runtime;

/**
 * A permission the application needs and cannot be given (its message is the permission).
 * Unchecked: it goes through calls that do not declare it.
 */
public class PermissionDeniedException extends RuntimeException {

	public PermissionDeniedException(String permission) {
		super(permission);
	}
}
