package app.runtime;

import fr.pcsoft.wdjava.core.application.WDProjet;

/** An element known by its name in the project it belongs to (a window, a control, an object). */
public interface Named {

	WDProjet getProjet();

	String getName();
}
