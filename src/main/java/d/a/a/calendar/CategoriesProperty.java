package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$Categories;

/**
 * Property CATEGORIES
 */
public final class CategoriesProperty implements Property<WDICalendar$Categories>
{
}
