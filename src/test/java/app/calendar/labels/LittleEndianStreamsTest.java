package app.calendar.labels;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** A block written little-endian after its header (size, type) reads back the same values. */
public class LittleEndianStreamsTest {

	@Test
	public void valuesWrittenLittleEndianReadBack() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		LittleEndianOutputStream out = new LittleEndianOutputStream(bytes, 12, 3);
		out.writeInt(-2);
		out.writeDouble(3.5);
		out.flush();

		byte[] data = bytes.toByteArray();
		assertEquals(20, data.length);
		assertEquals(20, data[0]); // size, low byte first
		assertEquals(3, data[4]); // type
		assertEquals((byte) 0xFE, data[8]);

		LittleEndianInputStream in = new LittleEndianInputStream(data);
		assertEquals(-2, in.readInt());
		assertEquals(3.5, in.readDouble(), 0);
	}
}
