package app.slidemenu.uncover.listener;

import app.error.CodecException;
import app.view.ViewHelper;

import fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover.WDSlidingMenuLayoutUncover;

public class UncoverRefresher implements Runnable {
	public final WDSlidingMenuLayoutUncover uncover;

	public final int position;

	public UncoverRefresher(WDSlidingMenuLayoutUncover WDSlidingMenuLayoutUncover, int position) {
		uncover = WDSlidingMenuLayoutUncover;
		this.position = position;
	}

	@Override
	public void run()
	{
		try {
			ViewHelper.getInstance().apply(uncover.m(), position, null);
			ViewHelper.getInstance().apply(uncover.j(), position, null);
			if (uncover.l() != null)
				ViewHelper.getInstance().apply(uncover.l(), position, null);
		} catch (CodecException e) {
		}
	}
}
