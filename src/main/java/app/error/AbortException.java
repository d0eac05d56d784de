package app.error;

/**
 * Ends the application's code on purpose (the program or the user abandons what runs): the
 * crash handler does not report it as an error.
 */
public class AbortException extends RuntimeException {
}
