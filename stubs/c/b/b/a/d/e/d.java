// Stand-in for the Play-services availability check (not on the registries reached here).
package c.b.b.a.d.e;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Google Play services availability check (GooglePlayServicesUtil), which is not
 * on the registries reached here: it looks the services package up on the device and gives the
 * same status codes (0 available, 1 missing, 3 disabled).
 */
public final class d {

	private static final String SERVICES_PACKAGE = "com.google.android.gms";

	private d() {
	}

	/** The availability status of the services on this device. */
	public static int c(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(SERVICES_PACKAGE, 0);
			return info.enabled ? 0 : 3;
		} catch (PackageManager.NameNotFoundException e) {
			return 1;
		}
	}

	/** The name of a status code. */
	public static String b(int status) {
		switch (status) {
		case 0:
			return "SUCCESS";
		case 1:
			return "SERVICE_MISSING";
		case 2:
			return "SERVICE_VERSION_UPDATE_REQUIRED";
		case 3:
			return "SERVICE_DISABLED";
		case 9:
			return "SERVICE_INVALID";
		default:
			return "UNKNOWN_ERROR_CODE(" + status + ")";
		}
	}

	/** True for a status the user can mend (install, update or enable the services). */
	public static boolean c(int status) {
		return status == 1 || status == 2 || status == 3 || status == 9;
	}
}
