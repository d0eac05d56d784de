package app.text.error;

import app.text.errors.BridgeFault;

/** No object is given where the runtime expects one (ObjectConverter.convert). */
public class ResourceFault extends BridgeFault {

	public ResourceFault(String message) {
		super(message);
	}

	/** The fault's text as the runtime's error of this number reports it. */
	public String getText(int code) {
		return getMessage() + " (" + code + ")";
	}
}
