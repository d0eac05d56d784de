package app.runtime;

/** The ways the runtime can be running; DeviceHelper.getDefaultMode() gives the device's one. */
public enum ClientMode {
	DEFAULT,
	Development,
	MOBILE,
	NATIVE,
	RUNTIME,
	SCALED,
	SERVICE,
	STANDARD,
	WINDOWED
}
