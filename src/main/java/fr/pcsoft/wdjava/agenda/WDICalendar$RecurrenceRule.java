package fr.pcsoft.wdjava.agenda;

import d.a.a.calendar.DefaultValueHolder;
import d.a.a.calendar.RecurrenceRuleValue;

/** Value of the iCalendar property RRULE: a recurrence rule, by default FREQ only with interval 1. */
public class WDICalendar$RecurrenceRule extends DefaultValueHolder<RecurrenceRuleValue>
{
	@Override
	public RecurrenceRuleValue createDefault()
	{
		return new RecurrenceRuleValue();
	}
}
