package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.LabeledValue;

/** Value of the iCalendar property ATTENDEE. */
public class WDICalendar$Attendee extends LabeledValue
{
}
