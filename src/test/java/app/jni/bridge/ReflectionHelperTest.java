package app.jni.bridge;

import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The native object layer's cached field lookup. */
public class ReflectionHelperTest {

	@Test
	public void cachedLookupOfAnAbsentFieldFindsNone() {
		assertNull(ReflectionHelper.findField(ReflectionHelper.class, "absent", 1));
	}
}
