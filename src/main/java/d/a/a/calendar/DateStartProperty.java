package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$DateStart;

/**
 * Property DTSTART
 */
public final class DateStartProperty implements Property<WDICalendar$DateStart>
{
}
