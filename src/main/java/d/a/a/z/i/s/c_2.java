package d.a.a.z.i.s;

/** Messages of the internal window's parameter checks; their text is hidden in this build and stays blank. */
public final class c_2 {

	public static final String[] W0 = {"", "", "", "", "", "", ""};

	private c_2() {
	}
}
