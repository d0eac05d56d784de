package app.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.calendar.labels.DateLabels;
import app.display.format.DateSpanCalculator;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** Text conversions of numbers, bytes, day numbers and durations. */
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
		// before 1582 too, the days of a month follow each other
		assertEquals(TextConverter.toJulianDay(1400, 6, 4) + 11, TextConverter.toJulianDay(1400, 6, 15));

		WDDuree d = TextConverter.parseDuration("10230", "JHHMM");
		assertEquals(1, d.getJours());
		assertEquals(2, d.getHeures());
		assertEquals(30, d.getMinutes());

		// a duration's parts as the date span counts them: the days, the seconds, and every minute
		DateSpanCalculator span = new DateSpanCalculator();
		span.duration = new WDDuree(1, 2, 3, 4, 0, 1);
		span.computeDuration();
		assertEquals(1, span.dayTotal);
		assertEquals(4, span.secondCount);
		assertEquals(26 * 60 + 3, span.minuteCount);
		// and as the duration text reads them: days, hours, minutes, seconds, hundredths
		WDDateHeure from = new WDDateHeure();
		WDDateHeure to = new WDDateHeure();
		from.setValeur(new WDChaine("20240316040506070"));
		to.setValeur(new WDChaine("20240315020202000"));
		assertEquals("-000000102030407", DateLabels.formatDuration(from, to));
	}

	@Test
	public void longDurationInHundredthsAddsUp() {
		long start = TextConverter.addMilliseconds(0, false).getTime();
		assertEquals(3_000_000_000L, TextConverter.addMilliseconds(300_000_000L, false).getTime() - start);
	}

	@Test
	public void monthDateIsADayOfThatMonth() {
		assertEquals("20240430", DateLabels.createDate(2024, 4).getString());
		assertEquals("20230228", DateLabels.createDate(2023, 2).getString());
	}
}
