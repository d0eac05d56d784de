package fr.pcsoft.wdjava.ui.menu;

import app.core.lib.ui.widget.BaseMenu;
import app.ui.actionbar.ContextualActionModeCallback;

/** A context menu: shown as a contextual action bar over its window. */
public class WDMenuContextuel extends BaseMenu {

	/** The menu's title. */
	public String y = "";

	private ContextualActionModeCallback barreContextuelle;

	/** Whether the menu opens on the system's own gesture rather than as the contextual bar. */
	public boolean W() {
		return true;
	}

	public String getTitreMenu() {
		return y;
	}

	/** The contextual bar showing the menu, null once it is closed. */
	public void setContextuelActionBar(ContextualActionModeCallback barre) {
		barreContextuelle = barre;
	}

	public ContextualActionModeCallback getContextuelActionBar() {
		return barreContextuelle;
	}
}
