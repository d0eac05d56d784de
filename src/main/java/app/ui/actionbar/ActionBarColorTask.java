/*
 * Runnable that, when run, reads the held action bar's field L and passes it back to the same
 * bar's setCouleur.
 */
package app.ui.actionbar;

import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;

public class ActionBarColorTask implements Runnable {
	public final WDActionBar actionBar;
	public ActionBarColorTask(WDActionBar actionBar) {
		this.actionBar = actionBar;
	}
	@Override
	public void run() {
		actionBar.setCouleur(actionBar.L);
	}
}
