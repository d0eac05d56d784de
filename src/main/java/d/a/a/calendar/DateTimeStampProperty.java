package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$DateTimeStamp;

/**
 * Property DTSTAMP
 */
public final class DateTimeStampProperty implements Property<WDICalendar$DateTimeStamp>
{
}
