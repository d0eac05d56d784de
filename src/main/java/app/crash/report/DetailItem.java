package app.crash.report;

/** A row of the error report screen: a field's key and its value. */
public final class DetailItem implements ReportItem {

	public final String label;
	public final String value;

	public DetailItem(String label, String value) {
		this.label = label;
		this.value = value;
	}

	@Override
	public boolean isHeader() {
		return false;
	}
}
