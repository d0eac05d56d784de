package app.ui;

/** A control as the secondary project bridge sees it: its name and its access state. */
public interface ContextHandle {

	String getName();

	/** Applies the access state the rights of the user give the control. */
	void setGPWState(int state);
}
