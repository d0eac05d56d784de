package app.ui.util;

import android.content.res.Resources;

/** Sizes of the device's display the runtime draws with. */
public final class OsVersion {

	/** The gap around a small icon drawn over a view, and the radius of its box: 4 dp, in px. */
	public static final int spacing = Math.round(4 * Resources.getSystem().getDisplayMetrics().density);

	private OsVersion() {
	}
}
