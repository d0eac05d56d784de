package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.ComponentBase;
import d.a.a.calendar.Placeholder;

/** The iCalendar component VEVENT. */
public class WDICalendar$Event extends ComponentBase
{
	public WDICalendar$Event(Placeholder placeholder)
	{
		super(placeholder);
	}
}
