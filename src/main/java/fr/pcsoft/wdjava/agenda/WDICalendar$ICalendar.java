package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.ComponentBase;
import d.a.a.calendar.Placeholder;

/** The iCalendar component VCALENDAR. */
public class WDICalendar$ICalendar extends ComponentBase
{
	public WDICalendar$ICalendar(Placeholder placeholder)
	{
		super(placeholder);
	}
}
