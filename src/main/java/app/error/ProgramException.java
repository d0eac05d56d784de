package app.error;

/** A request the program makes of the runtime cannot be met (e.g. an encoding the system lacks). */
public class ProgramException extends Exception {

	public ProgramException(String message) {
		super(message);
	}
}
