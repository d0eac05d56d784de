package app.crash.report;

/** The header of a section of the error report screen: the section's name. */
public final class HeaderItem implements ReportItem {

	public final String title;

	public HeaderItem(String title) {
		this.title = title;
	}

	@Override
	public boolean isHeader() {
		return true;
	}
}
