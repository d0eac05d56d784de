package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.application.WDAndroidApp;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The runtime's trace (the list window's trace call) and the cleanup of its log file when the application ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class FileLoggerTest {

	@After
	public void fermer() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void traceLandsInTheLog() {
		FileLogger.logMessage("Courses 3");
		shadowOf(Looper.getMainLooper()).idle();
		ShadowLog.LogItem last = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
		assertEquals("Courses 3", last.msg);
		assertEquals(Log.INFO, last.type);
	}

	@Test
	public void cleanupClosesTheLogFile() throws Exception {
		File file = File.createTempFile("trace", ".log");
		FileLogger.writer = new RandomAccessFile(file, "rw");
		FileLogger.currentPath = file.getPath();
		FileLogger.toFile = true;
		new LogCleanup().release();
		assertNull(FileLogger.writer);
		assertNull(FileLogger.currentPath);
		assertFalse(FileLogger.toFile);
		assertTrue(file.delete());
	}
}
