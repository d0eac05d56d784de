package d.a.a.calendar;

/**
 * Day of the week of a BYDAY rule part; code is its two-letter iCalendar text.
 */
public enum Weekday
{
	MO("MO"), TU("TU"), WE("WE"), TH("TH"), FR("FR"), SA("SA"), SU("SU");

	public final String code;

	Weekday(String code)
	{
		this.code = code;
	}
}
