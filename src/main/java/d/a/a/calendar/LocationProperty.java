package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$Location;

/**
 * Property LOCATION
 */
public final class LocationProperty implements Property<WDICalendar$Location>
{
}
