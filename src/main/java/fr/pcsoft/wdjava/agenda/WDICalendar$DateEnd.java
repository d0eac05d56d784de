package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.NowDateValue;

/** Value of the iCalendar property DTEND. */
public class WDICalendar$DateEnd extends NowDateValue
{
}
