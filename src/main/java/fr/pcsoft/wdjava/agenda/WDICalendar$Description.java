package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.StringValueBase;

/** Value of the iCalendar property DESCRIPTION. */
public class WDICalendar$Description extends StringValueBase
{
}
