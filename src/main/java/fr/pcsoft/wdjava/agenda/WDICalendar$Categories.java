package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.StringListValue;

/** Value of the iCalendar property CATEGORIES. */
public class WDICalendar$Categories extends StringListValue
{
}
