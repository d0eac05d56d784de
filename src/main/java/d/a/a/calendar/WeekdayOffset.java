/*
 * Weekday plus optional integer offset; toString puts the offset, if any, before the day's name.
 */
package d.a.a.calendar;

/**
 * Weekday with an offset
 */
public class WeekdayOffset
{
	public Weekday day;

	public Integer offset;

	@Override
	public String toString()
	{
		if (offset != null)
		{
			return offset.toString() + day.name();
		}
		else
		{
			return day.name();
		}
	}
}
