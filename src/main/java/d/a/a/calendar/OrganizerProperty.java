/*
 * Binds the organizer value type to Property; when the class loads, a char array is XORed against
 * a repeating five-number key and passed to StringDecoder.decode.
 */
package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$Organizer;
import common.text.StringDecoder;

/**
 * Property ORGANIZER
 */
public final class OrganizerProperty implements Property<WDICalendar$Organizer>
{
	static
	{
		final char[] c = "".toCharArray();
		if (c.length == 1)
			c[0] = (char) (c[0] ^ 70);
		for (int i1 = 0, l = c.length; l > i1; ++i1)
		{
			c[i1] = (char) (c[i1] ^ (new int[] { 48, 51, 40, 66,
					70 })[i1 % 5]);
		}
		StringDecoder.decode(c);
	}
}
