/*
 * List of strings built on ListValueBase; class loading XORs a char array with a repeating
 * five-number key and hands it to StringDecoder.decode.
 */
package d.a.a.calendar;

import common.text.StringDecoder;

/**
 * List value of strings
 */
public abstract class StringListValue extends ListValueBase<String>
{
	static
	{
		final char[] c = "".toCharArray();
		if (c.length == 1)
			c[0] = (char) (c[0] ^ 104);
		for (int i1 = 0, l = c.length; l > i1; ++i1)
		{
			c[i1] = (char) (c[i1] ^ (new int[] { 20, 3, 35, 123,
					104 })[i1 % 5]);
		}
		StringDecoder.decode(c);
	}

	public StringListValue()
	{
		super();
	}
}
