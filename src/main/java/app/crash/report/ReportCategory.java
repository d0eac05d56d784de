package app.crash.report;

/** The sections of an error report. */
public enum ReportCategory {
	APPLICATION, DEVICE, MEMORY, ERROR;

	public String getName() {
		return name();
	}
}
