package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.StringValueBase;

/** Value of the iCalendar property LOCATION. */
public class WDICalendar$Location extends StringValueBase
{
}
