package app.error;

/** The image options could not be set up for decoding: the caller keeps the options it has. */
public class CodecException extends Exception {

	public CodecException(String message) {
		super(message);
	}
}
