package app.views;

import fr.pcsoft.wdjava.core.WDObjet;

/** An item (a row) of a list view: the value stored for it (the stored item of its record). */
public class ListItem {

	public WDObjet storedValue = null;
}
