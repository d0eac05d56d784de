/*
 * Runnable that stores a visibility flag and a search text at construction. When run, it hands
 * both to setSearchBarVisible on the held action bar, in that argument order.
 */
package app.ui.actionbar;

import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;

public class ActionBarSearchBarTask implements Runnable {
	public final WDActionBar actionBar;
	public final String searchText;
	public final boolean visible;
	public ActionBarSearchBarTask(WDActionBar actionBar, boolean visible, final String searchText) {
		this.actionBar = actionBar;
		this.visible = visible;
		this.searchText = searchText;
	}
	@Override
	public void run() {
			actionBar.setSearchBarVisible(visible, searchText);
	}
}
