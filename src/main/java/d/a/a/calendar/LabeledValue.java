/*
 * Holds an optional key/value pair and prints it as text. There is no default pair, so a new
 * instance prints an empty string until setValue gives it one.
 */
package d.a.a.calendar;

import app.calendar.labels.StringUtils;
import common.text.StringDecoder;

/**
 * Base for values with a label
 */
public abstract class LabeledValue extends DefaultValueHolder<KeyValue>
{
	static
	{
		final String[] labels = new String[] { decode(prepare("")), decode(prepare("")) };
	}

	@Override
	public String toString()
	{
		// Emptiness is judged by StringUtils.isEmpty: key A with value B gives A, a tab, then B;
		// only B gives B; a null pair or two empty parts give an empty string.
		if (value != null)
		{
			final String key = value.key;
			final String val = value.value;
			final boolean hasKey = !StringUtils.isEmpty(key);
			final boolean hasValue = !StringUtils.isEmpty(val);

			if (hasValue && hasKey)
			{
				return key + '\t' + val;
			}
			if (hasValue)
			{
				return val;
			}
			if (hasKey)
			{
				return key;
			}
		}
		return "";
	}

	public static String decode(char[] c)
	{
		for (int i1 = 0, l = c.length; l > i1; ++i1)
		{
			// Each char is XORed with this class's own five-entry key, picked by index modulo
			// five.
			c[i1] = (char) (c[i1] ^ (new int[] { 81, 65, 115, 15,
					64 })[i1 % 5]);
		}
		return StringDecoder.decode(c);
	}

	public static char[] prepare(String s)
	{
		final char[] c = s.toCharArray();
		if (c.length == 1)
			c[0] = (char) (c[0] ^ 64);
		return c;
	}

	/**
	 * No default KeyValue pair
	 */
	@Override
	public KeyValue createDefault()
	{
		return null;
	}
}
