package app.crash.report;

/** The rows of an error report, each in its section. */
public enum ReportField {
	ATTACHMENT(ReportCategory.ERROR);

	public final ReportCategory category;

	ReportField(ReportCategory category) {
		this.category = category;
	}

	public String getKey() {
		return name();
	}
}
