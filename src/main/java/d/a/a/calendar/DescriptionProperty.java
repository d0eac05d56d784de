package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$Description;

/**
 * Property DESCRIPTION
 */
public final class DescriptionProperty implements Property<WDICalendar$Description>
{
}
