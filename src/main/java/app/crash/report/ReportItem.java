package app.crash.report;

/** A row of the error report screen (ReportAdapter): a section header, a detail or a file. */
public interface ReportItem {

	/** True for a section header. */
	boolean isHeader();
}
