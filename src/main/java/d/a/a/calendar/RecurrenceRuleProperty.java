package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$RecurrenceRule;

/**
 * Property RRULE
 */
public final class RecurrenceRuleProperty implements Property<WDICalendar$RecurrenceRule>
{
}
