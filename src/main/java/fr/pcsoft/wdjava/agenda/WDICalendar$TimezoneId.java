package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.StringValueBase;

/** Value of the iCalendar property TZID. */
public class WDICalendar$TimezoneId extends StringValueBase
{
}
