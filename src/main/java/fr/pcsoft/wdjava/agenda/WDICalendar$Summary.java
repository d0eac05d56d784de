package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.StringValueBase;

/** Value of the iCalendar property SUMMARY. */
public class WDICalendar$Summary extends StringValueBase
{
}
