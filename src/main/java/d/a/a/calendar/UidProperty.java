package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$Uid;

/**
 * Property UID
 */
public final class UidProperty implements Property<WDICalendar$Uid>
{
}
