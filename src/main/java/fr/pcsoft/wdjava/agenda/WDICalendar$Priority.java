package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.ZeroIntegerValue;

/** Value of the iCalendar property PRIORITY. */
public class WDICalendar$Priority extends ZeroIntegerValue
{
}
