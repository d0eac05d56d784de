package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$Event;

/**
 * Component VEVENT
 */
public final class EventProperty implements ComponentProperty<WDICalendar$Event>
{
}
