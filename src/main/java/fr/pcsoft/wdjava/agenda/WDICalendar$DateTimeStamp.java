package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.NowDateValue;

/** Value of the iCalendar property DTSTAMP. */
public class WDICalendar$DateTimeStamp extends NowDateValue
{
}
