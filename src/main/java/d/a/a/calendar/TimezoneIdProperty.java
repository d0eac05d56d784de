package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$TimezoneId;

/**
 * Property TZID
 */
public final class TimezoneIdProperty implements Property<WDICalendar$TimezoneId>
{
}
