package app.text.error;

import app.text.errors.BridgeFault;

/** The value given is not of the kind the runtime expects (ObjectConverter.convert). */
public class TextFault extends BridgeFault {

	public TextFault(String message) {
		super(message);
	}
}
