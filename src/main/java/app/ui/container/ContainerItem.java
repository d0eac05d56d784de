package app.ui.container;

import app.ui.ContextHandle;

/** A control that holds other controls. */
public interface ContainerItem extends ContextHandle {

	/** The control of this name directly inside this one, or null. */
	ContextHandle getFilsDirect(String name);
}
