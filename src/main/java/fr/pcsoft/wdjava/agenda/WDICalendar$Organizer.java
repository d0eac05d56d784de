package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.LabeledValue;

/** Value of the iCalendar property ORGANIZER. */
public class WDICalendar$Organizer extends LabeledValue
{
}
