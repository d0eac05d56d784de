package d.a.a.z.j0;

import android.view.Gravity;

/** Alignment codes of the generated code (0 start, 1 centre, 2 end) as Android gravity. */
public final class Alignment {

	private Alignment() {
	}

	public static int toGravity(int horizontal, int vertical) {
		int[] h = {Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END};
		int[] v = {Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};
		return h[horizontal] | v[vertical];
	}
}
