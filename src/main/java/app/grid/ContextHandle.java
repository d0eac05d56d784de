package app.grid;

/** A control that runs its own event code: the list's view runs the event of a code (selection, start and end of a fill). */
public interface ContextHandle {

	/** Runs the control's event of this code. */
	void appelPCode(int code);
}
