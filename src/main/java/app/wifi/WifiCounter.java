package app.wifi;

import app.text.errors.BridgeFault;

public class WifiCounter extends BridgeFault {
	public int count;

	public WifiCounter(String message) {
		super(message);
		count = 0;
	}

	@Override
	final public int getCode() {
		return count;
	}
}
