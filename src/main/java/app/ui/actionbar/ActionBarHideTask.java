/*
 * Runnable that, when run, calls appelPCode with the constant 240 on the action bar it was built
 * with.
 */
package app.ui.actionbar;

import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;

public class ActionBarHideTask implements Runnable {
	public final WDActionBar actionBar;
	public ActionBarHideTask(WDActionBar actionBar) {
		this.actionBar = actionBar;
	}
	@Override
	public void run() {
		actionBar.appelPCode(240);
	}
}
