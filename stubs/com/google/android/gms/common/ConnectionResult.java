// Stand-in for Google Play services' ConnectionResult (not on the registries reached here).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

/**
 * Stand-in for Play services' ConnectionResult, under the short member names the runtime calls:
 * b() is the error code, e() tells whether a resolution exists, a(activity, requestCode) starts it.
 */
public class ConnectionResult {
	private final int code;
	private final PendingIntent resolution;

	public ConnectionResult(int code, PendingIntent resolution) {
		this.code = code;
		this.resolution = resolution;
	}

	public int b() {
		return code;
	}

	public boolean e() {
		return resolution != null;
	}

	public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
	}
}
