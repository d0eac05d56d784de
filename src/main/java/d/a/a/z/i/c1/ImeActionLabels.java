package d.a.a.z.i.c1;

/** Labels of the keyboard's action key; their text is hidden in this build and stays blank. */
public final class ImeActionLabels {

	public static final String[] values = {"", "", "", "", ""};

	private ImeActionLabels() {
	}
}
