package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$ICalendar;

/**
 * Component VCALENDAR
 */
public final class CalendarComponent implements ComponentProperty<WDICalendar$ICalendar>
{
}
