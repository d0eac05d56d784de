package app.runtime.core.ui.control;

/** How a render source draws the controls it holds. */
public enum RenderingMode {
	/** Each control draws its own view. */
	CHAMP,
	/** The controls are drawn once per row, each with the row's values. */
	LIGNES;

	/** True when the controls are drawn per row: a row's view does not size the control. */
	public boolean isPerRow() {
		return this == LIGNES;
	}
}
