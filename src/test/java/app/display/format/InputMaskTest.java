package app.display.format;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The input masks turn typed text into the text the field shows. */
public class InputMaskTest {

	@Test
	public void groupsDigitsAndChars() {
		assertEquals("1.23.45", new DigitPairDotFormat(null).format("1a2345", 0, null));
		assertEquals("12.34", new DigitPairDotFormat(null).format("1234", 0, null));
		assertEquals("123 456 789 0", new SpaceEveryThreeFormat(null).format("1234567890", 0, null));
	}

	@Test
	public void eanDigitGetsItsCheckDigit() {
		DigitSuffixFormat mask = new DigitSuffixFormat(null);
		// 1234567 shown, 8 typed: check digit of 12345678 (weights 3,1 from the right) is 4
		assertEquals("84", mask.format("8", 0, () -> "1234567"));
		assertArrayEquals(new int[] {8, 9}, FormatterContext.selection);
		assertEquals("x", mask.format("x", 0, () -> "1234567"));
		assertEquals("8", mask.format("8", 0, () -> "123"));
	}
}
