package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.StringValueBase;

/** Value of the iCalendar property COMMENT. */
public class WDICalendar$Comment extends StringValueBase
{
}
