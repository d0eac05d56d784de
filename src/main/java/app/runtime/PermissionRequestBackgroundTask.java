package app.runtime;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import app.calendar.labels.BackgroundTask;

import java.util.concurrent.CountDownLatch;

/**
 * Asks the user for permissions from an activity and waits for the answer, which the activity
 * passes on as a broadcast (AndroidAppRuntime.broadcastPermissionsResult). A permission refused
 * ends the task with a PermissionDeniedException.
 */
public class PermissionRequestBackgroundTask extends BackgroundTask<Boolean> {

	public final AndroidAppRuntime runtime;
	public final String[] permissions;
	public final Activity activity;
	public final int requestCode;

	public PermissionRequestBackgroundTask(AndroidAppRuntime runtime, String[] permissions, Activity activity, int requestCode) {
		this.runtime = runtime;
		this.permissions = permissions;
		this.activity = activity;
		this.requestCode = requestCode;
	}

	@Override
	protected Boolean doInBackground() throws InterruptedException {
		final CountDownLatch answered = new CountDownLatch(1);
		final int[][] grantResults = new int[1][];
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getIntExtra(AndroidAppRuntime.stringTable[66], -1) == requestCode) {
					grantResults[0] = intent.getIntArrayExtra(AndroidAppRuntime.stringTable[64]);
					answered.countDown();
				}
			}
		};
		IntentFilter filter = new IntentFilter(AndroidAppRuntime.stringTable[67]);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			runtime.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			runtime.context.registerReceiver(receiver, filter);
		}
		try {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.requestPermissions(permissions, requestCode);
				}
			});
			answered.await();
		} finally {
			runtime.context.unregisterReceiver(receiver);
		}
		int[] results = grantResults[0];
		for (int i = 0; i < permissions.length; i++) {
			if (results == null || i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
				throw new PermissionDeniedException(permissions[i]);
			}
		}
		return Boolean.TRUE;
	}
}
