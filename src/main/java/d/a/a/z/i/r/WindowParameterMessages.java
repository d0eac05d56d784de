package d.a.a.z.i.r;

/** Messages of the window's parameter checks; their text is hidden in this build and stays blank. */
public final class WindowParameterMessages {

	public static final String[] values = {""};

	private WindowParameterMessages() {
	}
}
