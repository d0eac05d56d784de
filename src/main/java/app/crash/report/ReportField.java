package app.crash.report;

/** The rows of an error report, each in its section (the sections' rows follow each other). */
public enum ReportField {
	APP_NAME(ReportCategory.APPLICATION),
	PACKAGE(ReportCategory.APPLICATION),
	VERSION(ReportCategory.APPLICATION),
	DATE(ReportCategory.APPLICATION),
	MANUFACTURER(ReportCategory.DEVICE),
	MODEL(ReportCategory.DEVICE),
	ANDROID_VERSION(ReportCategory.DEVICE),
	SDK(ReportCategory.DEVICE),
	MAX_MEMORY(ReportCategory.MEMORY),
	TOTAL_MEMORY(ReportCategory.MEMORY),
	FREE_MEMORY(ReportCategory.MEMORY),
	THREAD(ReportCategory.ERROR),
	EXCEPTION(ReportCategory.ERROR),
	MESSAGE(ReportCategory.ERROR),
	STACK_TRACE(ReportCategory.ERROR),
	ATTACHMENT(ReportCategory.ERROR);

	public final ReportCategory category;

	ReportField(ReportCategory category) {
		this.category = category;
	}

	public String getKey() {
		return name();
	}
}
