package app.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** R4: text conversions of numbers, bytes, day numbers and durations. */
public class TextConverterTest {

	@Test
	public void readsNumbers() {
		assertEquals(-150.0, TextConverter.parseDouble(" -1.5e2 "), 1e-9);
		assertEquals(42, TextConverter.parseInt("+42x"));
		assertEquals("007", TextConverter.padLeft(7, 3));
	}

	@Test
	public void bytesRoundTripAndBadOffsetIsAnError() {
		assertArrayEquals(new byte[] {4, 3, 2, 1}, TextConverter.intToBytes(0x01020304, true));
		byte[] le = TextConverter.longToBytes(-5_000_000_000L, true);
		assertEquals(-5_000_000_000L, TextConverter.readInteger(le, 0, 8));
		assertEquals(0x0102, TextConverter.readInteger(new byte[] {2, 1}, 0, 2));
		try {
			TextConverter.readInteger(le, 6, 4);
			fail("read past the end");
		} catch (WDException expected) {
		}
	}

	@Test
	public void dayNumbersAndDurations() {
		int day = TextConverter.toJulianDay(2024, 3, 15);
		assertEquals(day + 1, TextConverter.toJulianDay(2024, 3, 16));
		GregorianCalendar back = new GregorianCalendar();
		back.setTime(TextConverter.fromDayCount(day));
		assertEquals(2024, back.get(Calendar.YEAR));
		assertEquals(Calendar.MARCH, back.get(Calendar.MONTH));
		assertEquals(15, back.get(Calendar.DAY_OF_MONTH));

		WDDuree d = TextConverter.parseDuration("10230", "JHHMM");
		assertEquals(1, d.g());
		assertEquals(2, d.i());
		assertEquals(30, d.j());
	}
}
