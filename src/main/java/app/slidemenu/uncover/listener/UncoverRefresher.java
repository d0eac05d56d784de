/*
 * Passes the results of m(), j() and, when non-null, l() to ViewHelper.apply, each with the stored
 * layer type.
 */
package app.slidemenu.uncover.listener;

import app.error.CodecException;
import app.view.ViewHelper;

import fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover.WDSlidingMenuLayoutUncover;

public class UncoverRefresher implements Runnable {
	public final WDSlidingMenuLayoutUncover uncover;

	public final int layerType;

	public UncoverRefresher(WDSlidingMenuLayoutUncover uncover, int layerType) {
		this.uncover = uncover;
		this.layerType = layerType;
	}

	@Override
	public void run()
	{
		try {
			// A CodecException from any call ends the run and skips the remaining calls.
			ViewHelper.getInstance().apply(uncover.m(), layerType, null);
			ViewHelper.getInstance().apply(uncover.j(), layerType, null);
			if (uncover.l() != null)
				ViewHelper.getInstance().apply(uncover.l(), layerType, null);
		} catch (CodecException e) {
		}
	}
}
