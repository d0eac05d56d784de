package app.files;

import app.text.errors.BridgeFault;

/** An error on a file of the FileStore: the message names the file, the details say what the system reported. */
public class FileException extends BridgeFault {

	public FileException(String message, String details) {
		super(message, details);
	}
}
