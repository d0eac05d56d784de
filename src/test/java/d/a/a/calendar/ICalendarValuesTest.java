package d.a.a.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.agenda.WDICalendar$Attendee;
import fr.pcsoft.wdjava.agenda.WDICalendar$Priority;
import fr.pcsoft.wdjava.agenda.WDICalendar$RecurrenceRule;
import fr.pcsoft.wdjava.agenda.WDICalendar$Summary;

import java.util.Arrays;

import org.junit.Test;

/** ICalendar property values, their defaults and their text. */
public class ICalendarValuesTest {

	@Test
	public void valuesStartAtTheirDefaultsAndWriteTheirText() {
		assertEquals("", new WDICalendar$Summary().value);
		assertEquals(Integer.valueOf(0), new WDICalendar$Priority().value);
		WDICalendar$Attendee attendee = new WDICalendar$Attendee();
		assertEquals("", attendee.toString());
		KeyValue kv = new KeyValue();
		kv.key = "Ann";
		kv.value = "mailto:ann@example.org";
		attendee.setValue(kv);
		assertEquals("Ann\tmailto:ann@example.org", attendee.toString());
		kv.key = null;
		assertEquals("mailto:ann@example.org", attendee.toString());
	}

	@Test
	public void recurrenceRuleListsItsParts() {
		RecurrenceRuleValue rule = new WDICalendar$RecurrenceRule().value;
		rule.frequency = Frequency.WEEKLY;
		rule.count = 5;
		WeekdayOffset first = new WeekdayOffset();
		first.day = Weekday.MO;
		first.offset = 1;
		WeekdayOffset tuesday = new WeekdayOffset();
		tuesday.day = Weekday.TU;
		rule.byDay = Arrays.asList(first, tuesday);
		rule.byMonth = Arrays.asList(1, 7);
		String text = rule.toString();
		// the parameter names (FREQ=, COUNT=, …) are hidden strings of the code and stay blank
		assertTrue(text, text.startsWith("WEEKLY;5;1;"));
		assertTrue(text, text.contains(";1,7"));
		assertTrue(text, text.endsWith(";1MO,TU"));
		assertEquals("1MO", first.toString());
	}
}
