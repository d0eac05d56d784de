package app.ui.font;

import static org.junit.Assert.assertEquals;

import app.runtime.AndroidAppRuntime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A text style's bits (bold, italic, strike-through, underline) become its flags. */
@RunWith(RobolectricTestRunner.class)
public class TextStyleTest {

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void styleBitsBecomeFlags() {
		TextStyle style = new TextStyle();
		style.styleFlags = 0b1001;
		assertEquals(1 + 8, style.toFlags());
		style.styleFlags = 0b0110;
		assertEquals(2 + 4, style.toFlags());
	}
}
