package app.calendar.labels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import app.runtime.AndroidAppRuntime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A task's receiver runs its task on the first broadcast, then is no longer registered. */
@RunWith(RobolectricTestRunner.class)
public class TaskReceiverTest {

	@After
	public void tearDown() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void runsItsTaskOnceThenUnregisters() {
		Application application = RuntimeEnvironment.getApplication();
		int[] executions = {0};
		application.registerReceiver(new TaskReceiver(null, () -> executions[0]++), new IntentFilter("tache"), Context.RECEIVER_NOT_EXPORTED);

		for (int i = 0; i < 2; i++) {
			application.sendBroadcast(new Intent("tache").setPackage(application.getPackageName()));
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, executions[0]);
		assertFalse(shadowOf(application).hasReceiverForIntent(new Intent("tache")));
	}
}
