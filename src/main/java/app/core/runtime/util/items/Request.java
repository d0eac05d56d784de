package app.core.runtime.util.items;

import fr.pcsoft.wdjava.core.WDObjet;

/** A request a list's view makes to its item source for a value (ItemSource.readValue). */
public interface Request {

	/** The value requested. */
	WDObjet getValue();
}
