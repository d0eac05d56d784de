package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$ProductId;

/**
 * Property PRODID
 */
public final class ProductIdProperty implements Property<WDICalendar$ProductId>
{
}
