package app.calendar.platform;

import android.os.Build;

/** The version of the device's Android system as a number (e.g. 7.1 for "7.1.2"). */
public final class OsVersion {

	private OsVersion() {
	}

	/** Major and minor number of Build.VERSION.RELEASE; 0 when the release does not start with a number. */
	public static double getVersion() {
		String release = Build.VERSION.RELEASE;
		int end = 0;
		boolean dot = false;
		while (end < release.length()) {
			char c = release.charAt(end);
			if (c == '.' && !dot) {
				dot = true;
			} else if (!Character.isDigit(c)) {
				break;
			}
			end++;
		}
		String number = release.substring(0, end);
		if (number.endsWith(".")) {
			number = number.substring(0, number.length() - 1);
		}
		return number.isEmpty() ? 0 : Double.parseDouble(number);
	}
}
