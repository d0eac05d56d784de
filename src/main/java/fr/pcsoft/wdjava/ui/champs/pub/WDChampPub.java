package fr.pcsoft.wdjava.ui.champs.pub;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.widget.RenderHost;

import ads.AdBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad control: it shows the ad service's banner, of the size getTailleBanniere gives, centred in
 * the control. Its window tells it of its activity's life through O0.
 */
public class WDChampPub extends RenderHost {

	/** The listener the control registers on its window: it pauses and resumes the banners with the activity. */
	public final EcouteurActivite O0 = new EcouteurActivite();

	private final List<AdBanner> bannieres = new ArrayList<>();

	/** Follows the activity of the control's window. */
	public final class EcouteurActivite {

		/** The activity came back to the foreground. */
		public void activity_onResume() {
			for (AdBanner banniere : bannieres) {
				banniere.resume();
			}
		}

		/** The activity went to the background. */
		public void activity_onStop() {
			for (AdBanner banniere : bannieres) {
				banniere.pause();
			}
		}
	}

	public WDChampPub() {
		e_2 = 93;
	}

	/** The banner's size for a width and a height in dp (the width in the high 16 bits). */
	public int calculerTailleBanniere(int largeurBanniere, int hauteurBanniere) {
		return largeurBanniere << 16 | hauteurBanniere & 0xFFFF;
	}

	/** The banner's size (calculerTailleBanniere): by default, the control's. */
	public int getTailleBanniere() {
		return calculerTailleBanniere(largeur, hauteur);
	}

	@Override
	protected View creerVue(Context context) {
		FrameLayout vue = new FrameLayout(context);
		AdBanner banniere = new AdBanner(context);
		int taille = getTailleBanniere();
		float densite = context.getResources().getDisplayMetrics().density;
		vue.addView(banniere, new FrameLayout.LayoutParams(Math.round((taille >>> 16) * densite), Math.round((taille & 0xFFFF) * densite), Gravity.CENTER));
		bannieres.add(banniere);
		return vue;
	}
}
