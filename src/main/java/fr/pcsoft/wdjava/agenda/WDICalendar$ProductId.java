package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.StringValueBase;

/** Value of the iCalendar property PRODID. */
public class WDICalendar$ProductId extends StringValueBase
{
}
