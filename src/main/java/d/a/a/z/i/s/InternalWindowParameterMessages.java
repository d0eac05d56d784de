package d.a.a.z.i.s;

/** Messages of the internal window's parameter checks; their text is hidden in this build and stays blank. */
public final class InternalWindowParameterMessages {

	public static final String[] values = {"", "", "", "", "", "", ""};

	private InternalWindowParameterMessages() {
	}
}
