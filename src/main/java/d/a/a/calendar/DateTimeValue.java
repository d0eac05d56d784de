/*
 * Holds a calendar date and time as separate int fields and renders them as text. The constructor
 * splits a Date using the calendar from TextConverter. format appends the year, then month and
 * day, and optionally the time fields, padding each field after the year through a DecimalFormat
 * built from the first formatPatterns entry.
 */
package d.a.a.calendar;

import app.text.TextConverter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;
import common.text.StringDecoder;

/**
 * Partial implementation of a date-time value
 */
public final class DateTimeValue
{
	public static final String[] formatPatterns = new String[] { decode(prepare("")), decode(prepare("")) };
	static
	{
		Pattern.compile(decode(prepare("")));
	}

	public final int year;

	public final int month;

	public final int day;

	public final int hour;

	public final int minute;

	public final int second;

	public final boolean utc;

	public DateTimeValue(Date date)
	{
		final Calendar calendar = TextConverter.getCalendar();
		calendar.setTime(date);
		this.year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so one is added: March comes back as 2 and is stored as
		// 3.
		this.month = calendar.get(Calendar.MONTH) + 1;
		this.day = calendar.get(Calendar.DAY_OF_MONTH);
		this.hour = calendar.get(Calendar.HOUR_OF_DAY);
		this.minute = calendar.get(Calendar.MINUTE);
		this.second = calendar.get(Calendar.SECOND);
		// Values built from a Date are never flagged UTC, so format skips its utc branch for them.
		this.utc = false;
	}

	public static String decode(char[] c)
	{
		// Each char is XORed with the key entry at its index modulo five; for example, index 7
		// uses the third entry, 90.
		for (int i1 = 0, l = c.length; l > i1; ++i1)
		{
			c[i1] = (char) (c[i1] ^ (new int[] { 91, 79, 90, 75,
					80 })[i1 % 5]);
		}
		return StringDecoder.decode(c);
	}

	public static char[] prepare(String s)
	{
		final char[] c = s.toCharArray();
		// Only a one-char input is changed here; longer inputs pass through as they are.
		if (c.length == 1)
			c[0] = (char) (c[0] ^ 80);
		return c;
	}

	public String format(boolean time, boolean withHyphen)
	{
		// A new formatter per call means no DecimalFormat state is shared between calls or
		// threads.
		final NumberFormat formatter = new DecimalFormat(formatPatterns[0]);
		String z = "";
		final String hyphen = withHyphen ? "" : "";
		final String colon = withHyphen ? "" : "";
		if (utc)
		{
			z = "";
		}
		final StringBuilder builder = new StringBuilder();

		// The year is appended as a plain int, not through the formatter, so the pattern never
		// pads it.
		builder.append(year);
		builder.append(hyphen).append(formatter.format(month));
		builder.append(hyphen).append(formatter.format(day));
		// Time fields and the utc suffix are written only when time is true; a date-only call ends
		// after the day.
		if (time)
		{
			builder.append("").append(formatter.format(hour));
			builder.append(colon).append(formatter.format(minute));
			builder.append(colon).append(formatter.format(second));

			builder.append(z);
		}
		return builder.toString();
	}
	
	@Override
	public String toString()
	{
		// Full date-time form, the same arguments RecurrenceRuleValue passes when writing until.
		return format(true, false);
	}
}
