/*
 * Date-time value whose default is the current moment, captured once when DefaultValueHolder's
 * initializer calls createDefault. A static block runs a cycled-XOR char pass through
 * StringDecoder.
 */
package d.a.a.calendar;

import java.util.Date;
import common.text.StringDecoder;

/**
 * Now!
 */
public abstract class NowDateValue extends DefaultValueHolder<DateTimeValue>
{
	static
	{
		final char[] c = "".toCharArray();
		if (c.length == 1)
			c[0] = (char) (c[0] ^ 39);
		for (int i1 = 0, l = c.length; l > i1; ++i1)
		{
			c[i1] = (char) (c[i1] ^ (new int[] { 49, 57, 66, 35,
					39 })[i1 % 5]);
		}
		StringDecoder.decode(c);
	}

	@Override
	public DateTimeValue createDefault()
	{
		return new DateTimeValue(new Date());
	}
}
