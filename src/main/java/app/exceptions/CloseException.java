package app.exceptions;

/** A window that was asked to close stays open (its closing was refused). */
public class CloseException extends RuntimeException {
}
