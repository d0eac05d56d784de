/*
 * Runnable that, when run, calls appelPCode with the constant 240 on the action bar it was built
 * with.
 */
package app.ui.actionbar;

import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;

public class ActionBarShowTask implements Runnable {
	public final WDActionBar actionBar;
	public ActionBarShowTask(WDActionBar actionBar) {
		this.actionBar = actionBar;
	}
	@Override
	public void run() {
		actionBar.appelPCode(240);
	}
}
