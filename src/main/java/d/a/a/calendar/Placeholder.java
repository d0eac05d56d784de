package d.a.a.calendar;

/**
 * Placeholder argument type for components.
 */
public final class Placeholder
{
}
