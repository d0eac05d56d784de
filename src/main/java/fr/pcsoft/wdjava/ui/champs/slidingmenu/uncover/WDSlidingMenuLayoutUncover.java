package fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

/**
 * The layout of a window with a sliding menu: the menu lies under the window's content, and
 * opening it slides the content to the right to uncover it.
 */
public class WDSlidingMenuLayoutUncover {

	private WDSlidingMenu menu;
	private FrameLayout racine;
	private View contenu;
	private View panneau;
	private boolean ouvert;

	/** The sliding menu this layout shows. */
	public void a(WDSlidingMenu menu) {
		this.menu = menu;
	}

	/** The window's content with the menu beneath it. */
	public View envelopper(View contenu) {
		Context context = contenu.getContext();
		this.contenu = contenu;
		racine = new FrameLayout(context);
		panneau = menu.getVue(context);
		panneau.setVisibility(View.GONE);
		float densite = context.getResources().getDisplayMetrics().density;
		racine.addView(panneau, new FrameLayout.LayoutParams(Math.round(menu.getLargeur() * densite), FrameLayout.LayoutParams.MATCH_PARENT));
		racine.addView(contenu, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		return racine;
	}

	public boolean isOuvert() {
		return ouvert;
	}

	public void ouvrir() {
		ouvert = true;
		panneau.setVisibility(View.VISIBLE);
		contenu.setTranslationX(panneau.getLayoutParams().width);
	}

	public void fermer() {
		ouvert = false;
		contenu.setTranslationX(0);
		panneau.setVisibility(View.GONE);
	}

	public void basculer() {
		if (ouvert) {
			fermer();
		} else {
			ouvrir();
		}
	}
}
