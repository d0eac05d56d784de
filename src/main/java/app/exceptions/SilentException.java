package app.exceptions;

/**
 * Ends the code that runs without an error being shown: the runtime's loops catch it and go on,
 * the crash handler does not report it.
 */
public class SilentException extends RuntimeException {
}
