package app.wifi;

import app.text.errors.BridgeFault;

public class WifiException extends BridgeFault {
	public int code;

	public WifiException(String message) {
		super(message);
		code = 0;
	}

	@Override
	final public int getCode() {
		return code;
	}
}
