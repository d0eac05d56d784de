package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$DateEnd;

/**
 * Property DTEND
 */
public final class DateEndProperty implements Property<WDICalendar$DateEnd>
{
}
