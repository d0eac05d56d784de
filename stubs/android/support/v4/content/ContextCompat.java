// Stand-in for the Android support library's ContextCompat (not on the registries reached here).
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

import java.io.File;

/**
 * Stand-in for the Android support library's ContextCompat (not on the registries reached here):
 * the members the runtime calls, on the platform calls they map to from API 19.
 */
public class ContextCompat {

	protected ContextCompat() {
	}

	/** The application's directories on every external storage volume (null for a volume not mounted). */
	public static File[] getExternalFilesDirs(Context context, String type) {
		return context.getExternalFilesDirs(type);
	}

	/** PERMISSION_GRANTED when this process holds the permission, else PERMISSION_DENIED. */
	public static int checkSelfPermission(Context context, String permission) {
		return context.checkPermission(permission, Process.myPid(), Process.myUid());
	}
}
