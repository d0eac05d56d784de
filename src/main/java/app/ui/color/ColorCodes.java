package app.ui.color;

/**
 * Turns the runtime's colour codes into Android colours. A code holds blue, green and red from
 * its high to its low byte; its top byte is its transparency (0 opaque). -1 is transparent,
 * 0xFF000001 the automatic colour (black), and the system colour codes are Color's.
 */
public final class ColorCodes {

	private ColorCodes() {
	}

	/** The Android colour (ARGB) of a colour code. */
	public static int toArgb(int code) {
		if (code == -1) {
			return 0;
		}
		if (code == 0xFF000001) {
			return 0xFF000000;
		}
		Color systeme = Color.ofArgb(code);
		if (systeme != null && (code >>> 24) != 0) {
			return systeme.argb;
		}
		int alpha = 255 - (code >>> 24);
		return alpha << 24 | (code & 0xFF) << 16 | (code & 0xFF00) | (code >> 16 & 0xFF);
	}

	/** The opacity (0 to 255) of a colour code. */
	public static int opacity(int code) {
		return toArgb(code) >>> 24;
	}
}
