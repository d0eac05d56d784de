/*
 * Binds the attendee value type to Property; when the class loads, a char array is XORed against a
 * repeating five-number key and passed to StringDecoder.decode.
 */
package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$Attendee;
import common.text.StringDecoder;

/**
 * Property ATTENDEE
 */
public final class AttendeeProperty implements Property<WDICalendar$Attendee>
{
	static
	{
		final char[] c = "".toCharArray();
		if (c.length == 1)
			c[0] = (char) (c[0] ^ 104);
		for (int i = 0, l = c.length; l > i; ++i)
		{
			c[i] = (char) (c[i] ^ (new int[] { 48, 69, 95, 117,
					104 })[i % 5]);
		}
		StringDecoder.decode(c);
	}
}
