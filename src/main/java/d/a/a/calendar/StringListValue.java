package d.a.a.calendar;

import runtime.text.codec.strings.StringDecoder;

/**
 * List value of strings
 */
public abstract class StringListValue extends ListValueBase<String>
{
	static
	{
		final char[] c = "".toCharArray();
		if (c.length < 2)
			c[0] = (char) (c[0] ^ 104);
		for (int i1 = 0, l = c.length; l > i1; ++i1)
		{
			c[i1] = (char) (c[i1] ^ (new int[] { 20, 3, 35, 123,
					104 })[i1 % 5]);
		}
		StringDecoder.preload(c);
	}

	public StringListValue()
	{
		super();
	}
}
