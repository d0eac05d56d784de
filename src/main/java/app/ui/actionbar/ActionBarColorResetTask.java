/*
 * Runnable that, when run, calls setCouleur on the held action bar and passes that same bar's
 * field L as the argument.
 */
package app.ui.actionbar;

import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;

/**
 * Keeps the bar given at construction and applies no other change.
 */
public class ActionBarColorResetTask implements Runnable {
	public final WDActionBar actionBar;
	public ActionBarColorResetTask(WDActionBar actionBar) {
		this.actionBar = actionBar;
	}
	@Override
	public void run() {
		actionBar.setCouleur(actionBar.L);
	}
}
