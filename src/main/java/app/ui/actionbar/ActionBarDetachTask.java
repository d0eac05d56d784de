/*
 * Runnable that, when run, first calls the static WDActionBar.a with the held bar, then calls the
 * bar's own a with a null ViewGroup.
 */
package app.ui.actionbar;

import android.view.ViewGroup;

import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;

public class ActionBarDetachTask implements Runnable {
	public final WDActionBar actionBar;
	public ActionBarDetachTask(WDActionBar actionBar) {
		this.actionBar = actionBar;
	}
	@Override
	public void run() {
		WDActionBar.a(actionBar);
		// The cast makes the compiler pick the a overload that takes a ViewGroup for the null
		// argument.
		actionBar.a((ViewGroup) null);
	}
}
