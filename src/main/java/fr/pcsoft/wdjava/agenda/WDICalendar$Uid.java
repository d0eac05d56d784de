package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.StringValueBase;

/** Value of the iCalendar property UID. */
public class WDICalendar$Uid extends StringValueBase
{
}
