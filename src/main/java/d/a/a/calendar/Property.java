package d.a.a.calendar;

/**
 * Base for ICS properties/parameters
 */
public interface Property<T extends ValueBase>
{
}
