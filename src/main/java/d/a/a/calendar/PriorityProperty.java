package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$Priority;

/**
 * Property PRIORITY
 */
public final class PriorityProperty implements Property<WDICalendar$Priority>
{
}
