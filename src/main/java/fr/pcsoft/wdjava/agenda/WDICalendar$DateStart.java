package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.NowDateValue;

/** Value of the iCalendar property DTSTART. */
public class WDICalendar$DateStart extends NowDateValue
{
}
