package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$Summary;

/**
 * Property SUMMARY
 */
public final class SummaryProperty implements Property<WDICalendar$Summary>
{
}
