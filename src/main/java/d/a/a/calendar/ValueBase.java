package d.a.a.calendar;

/**
 * Base for ICS value tokens
 */
public abstract class ValueBase<T>
{
}
