/*
 * Holds the parts of a recurrence rule as nullable fields and turns them into one string. toString
 * writes the frequency first. It then writes each non-null part as a semicolon, a label from the
 * static labels table and the value; appendList comma-joins the list parts. Only frequency and
 * interval start set, to Frequency.DEFAULT and 1.
 */
package d.a.a.calendar;

import java.util.List;
import common.text.StringDecoder;

/**
 * Value for RRULE
 */
public final class RecurrenceRuleValue
{
	/**
	 * FREQ parameter
	 */
	public Frequency frequency = Frequency.DEFAULT;

	/**
	 * INTERVAL parameter
	 */
	public Integer interval = 1;

	/**
	 * COUNT parameter
	 */
	public Integer count = null;

	/**
	 * UNTIL parameter
	 */
	public DateTimeValue until = null;

	/**
	 * BYMONTHDAY parameter
	 */
	public List<Integer> byMonthDay = null;

	/**
	 * BYMONTH parameter
	 */
	public List<Integer> byMonth = null;

	/**
	 * BYWEEKNO parameter
	 */
	public List<Integer> byWeekNo = null;

	/**
	 * BYYEARDAY parameter
	 */
	public List<Integer> byYearDay = null;

	/**
	 * BYHOUR parameter
	 */
	public List<Integer> byHour = null;

	/**
	 * BYMINUTE parameter
	 */
	public List<Integer> byMinute = null;

	/**
	 * BYSECOND parameter
	 */
	public List<Integer> bySecond = null;

	/**
	 * BYSETPOS parameter
	 */
	public List<Integer> bySetPos = null;

	/**
	 * BYDAY parameter
	 */
	public List<WeekdayOffset> byDay = null;

	@Override
	public String toString()
	{
		final StringBuilder val = new StringBuilder();
		// With a null frequency nothing is written here, so the first later part begins the string
		// with a semicolon.
		if (frequency != null)
		{
			val.append(labels[13]);
			val.append(frequency.name());
		}

		// When both until and count are set, only until is written.
		if (until != null)
		{
			// count and until should not be together
			val.append(';');
			val.append(labels[12]);
			val.append(until.format(true, false));
		}
		else if (count != null)
		{
			// count and until should not be together
			val.append(';');
			val.append(labels[4]);
			val.append(count);
		}

		// interval starts at 1, so it is written unless a caller sets it to null.
		if (interval != null)
		{
			val.append(';');
			val.append(labels[10]);
			val.append(interval);
		}

		// List parts follow this fixed order (hour, week number, month, month day, second, year
		// day, set position, minute). A non-null empty list still writes its label with nothing
		// after it.
		if (byHour != null)
		{
			val.append(';');
			val.append(labels[5]);
			val.append(appendList(byHour));
		}

		if (byWeekNo != null)
		{
			val.append(';');
			val.append(labels[2]);
			val.append(appendList(byWeekNo));
		}

		if (byMonth != null)
		{
			val.append(';');
			val.append(labels[11]);
			val.append(appendList(byMonth));
		}

		if (byMonthDay != null)
		{
			val.append(';');
			val.append(labels[8]);
			val.append(appendList(byMonthDay));
		}

		if (bySecond != null)
		{
			val.append(';');
			val.append(labels[7]);
			val.append(appendList(bySecond));
		}

		if (byYearDay != null)
		{
			val.append(';');
			val.append(labels[6]);
			val.append(appendList(byYearDay));
		}

		if (bySetPos != null)
		{
			val.append(';');
			val.append(labels[1]);
			val.append(appendList(bySetPos));
		}

		if (byMinute != null)
		{
			val.append(';');
			val.append(labels[9]);
			val.append(appendList(byMinute));
		}

		// Unlike the other lists, an empty byDay writes nothing at all.
		if (byDay != null && !byDay.isEmpty())
		{
			val.append(';');
			val.append(labels[3]);
			int index = 0;
			for (final WeekdayOffset item : byDay)
			{
				if (index > 0)
				{
					val.append(',');
				}
				String part = item.day.code;
				// The offset is prepended as a signed int: -1 gives -1 before the day code, while
				// 2 gives 2 with no plus sign.
				if (item.offset != null)
				{
					part = item.offset + part;
				}
				val.append(part);
				++index;
			}
		}

		return val.toString();
	}

	/**
	 * Joins the list items with commas
	 */
	public final String appendList(List list)
	{
		// Null and empty lists both give an empty string. Items join by their toString, so [1, 15]
		// gives 1,15; a null element throws NullPointerException.
		final int size = list != null ? list.size() : 0;
		if (size == 0)
		{
			return "";
		}
		final StringBuilder builder = new StringBuilder();
		for (final Object item : list)
		{
			if (builder.length() > 0)
			{
				builder.append(',');
			}
			builder.append(item.toString());
		}
		return builder.toString();
	}

	/**
	 * Built once at class load by prepare then decode. toString picks entries by fixed index, for
	 * example 13 for frequency, so entry order must stay in step with it.
	 */
	public static final String[] labels = new String[] {
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
	};

	public static String decode(char[] c)
	{
		for (int i1 = 0, l = c.length; l > i1; ++i1)
		{
			c[i1] = (char) (c[i1] ^ (new int[] { 125, 90, 106, 54,
					104 })[i1 % 5]);
		}
		return StringDecoder.decode(c);
	}

	public static char[] prepare(String s)
	{
		final char[] c = s.toCharArray();
		if (c.length == 1)
			c[0] = (char) (c[0] ^ 104);
		return c;
	}
}
