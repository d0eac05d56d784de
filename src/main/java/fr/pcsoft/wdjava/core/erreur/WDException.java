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

	/** The system's own message behind the error: its cause's message ("" when it has no cause). */
	public String getSystemMessage() {
		Throwable cause = getCause();
		return cause != null && cause.getMessage() != null ? cause.getMessage() : "";
	}

	/** The generated code's part of the call stack (frames of the application's wdgen classes), one a line. */
	public String getWLStackTrace() {
		StringBuilder text = new StringBuilder();
		for (StackTraceElement frame : getStackTrace()) {
			if (isGenerated(frame)) {
				text.append(frame).append('\n');
			}
		}
		return text.toString();
	}

	/** The generated code's process (method) the error was raised in ("" when none of it is on the stack). */
	public String getWLProcessName() {
		for (StackTraceElement frame : getStackTrace()) {
			if (isGenerated(frame)) {
				return frame.getClassName() + '.' + frame.getMethodName();
			}
		}
		return "";
	}

	private static boolean isGenerated(StackTraceElement frame) {
		return frame.getClassName().contains(".wdgen.");
	}
}
