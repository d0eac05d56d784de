/*
 * Runnable that, when run, calls appelPCode with the constant 239 on the action bar it was built
 * with.
 */
package app.ui.actionbar;

import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;

public class ActionBarPCodeTask implements Runnable {
	public final WDActionBar actionBar;
	public ActionBarPCodeTask(WDActionBar actionBar) {
		this.actionBar = actionBar;
	}
	@Override
	public void run() {
		actionBar.appelPCode(239);
	}
}
