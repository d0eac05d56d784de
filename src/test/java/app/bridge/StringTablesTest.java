package app.bridge;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringTablesTest {

	@Test
	public void hiddenTablesLoadWithTheirEntriesBlank() {
		assertEquals(17, MaskedStringTable.values.length);
		assertEquals("", MaskedStringTable.values[16]);
		assertEquals(48, XorStringTable.values.length);
		assertEquals("", XorStringTable.values[31]);
	}
}
