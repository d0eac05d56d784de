package app.calendar.labels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.jni.WDJNIHelper;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

/** A native stream reads as a Java stream, to its end. */
public class JniInputStreamTest {

	@Test
	public void readsTheNativeStreamToItsEnd() throws IOException {
		byte[] bytes = {(byte) 0xFF, 1, 2, 4};
		try (InputStream in = new JniInputStream(WDJNIHelper.createStream(bytes))) {
			assertEquals(0xFF, in.read());
			assertArrayEquals(new byte[] {1, 2, 4}, in.readAllBytes());
			assertEquals(-1, in.read());
		}
	}
}
