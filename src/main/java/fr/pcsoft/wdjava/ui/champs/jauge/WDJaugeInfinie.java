package fr.pcsoft.wdjava.ui.champs.jauge;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import app.widget.RenderHost;

/**
 * An infinite gauge: it shows that work goes on without showing how far it is, in an
 * indeterminate ProgressBar, a turning circle or a running bar as its type says.
 */
public class WDJaugeInfinie extends RenderHost {

	/** Gauge type: a turning circle. */
	public static final int TYPE_CIRCULAIRE = 1;

	public WDJaugeInfinie() {
		e_2 = 113;
	}

	/** The gauge's type: a generated gauge gives its own (1 a turning circle, otherwise a bar). */
	public int getTypeJauge() {
		return 0;
	}

	@Override
	protected View creerVue(Context context) {
		ProgressBar jauge = getTypeJauge() == TYPE_CIRCULAIRE ? new ProgressBar(context)
				: new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		jauge.setIndeterminate(true);
		return jauge;
	}
}
