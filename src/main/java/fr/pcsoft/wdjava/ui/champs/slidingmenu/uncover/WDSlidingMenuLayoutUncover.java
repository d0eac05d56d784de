package fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.slidemenu.uncover.listener.PageChangeListener;
import app.slidemenu.uncover.listener.PanelHandle;
import app.slidemenu.uncover.listener.UncoverFadeListener;
import app.slidemenu.uncover.listener.UncoverMarker;
import app.slidemenu.uncover.listener.UncoverRefresher;
import app.slidemenu.uncover.listener.UncoverSelectionListener;

import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

import platform.resources.messages.context.ContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout of a window with a sliding menu: the menu lies under the window's content, and
 * opening it slides the content to the right to uncover it. Its pages: 0 the left menu uncovered,
 * 1 the content, 2 a right menu; its page listeners are told of each page shown.
 */
public class WDSlidingMenuLayoutUncover {

	/** The panels the layout uncovers: e on the left (the sliding menu), f on the right (none in this layout). */
	public PanelHandle e;
	public PanelHandle f;
	/** The layout's view. */
	public UncoverMarker g;

	private WDSlidingMenu menu;
	private UncoverView racine;
	private final List<PageChangeListener> ecouteurs = new ArrayList<>();
	private View contenu;
	private View panneau;
	private boolean ouvert;

	/** The sliding menu this layout shows. */
	public void a(WDSlidingMenu menu) {
		this.menu = menu;
		e = menu;
	}

	/** The window's content. */
	public View m() {
		return contenu;
	}

	/** The left menu's panel. */
	public View j() {
		return panneau;
	}

	/** The right menu's panel: this layout uncovers a left menu only, so there is none. */
	public View l() {
		return null;
	}

	/** The window's content with the menu beneath it. */
	public View envelopper(View contenu) {
		Context context = contenu.getContext();
		this.contenu = contenu;
		racine = new UncoverView(context, this);
		g = racine;
		ecouteurs.add(new UncoverFadeListener(racine));
		ecouteurs.add(new UncoverSelectionListener(this));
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
		montrerPage(0, View.LAYER_TYPE_HARDWARE);
	}

	public void fermer() {
		ouvert = false;
		contenu.setTranslationX(0);
		panneau.setVisibility(View.GONE);
		montrerPage(1, View.LAYER_TYPE_NONE);
	}

	/** Tells the page listeners; the still, shaded content draws from a layer of its own while uncovered. */
	private void montrerPage(int page, int typeCalque) {
		for (PageChangeListener ecouteur : ecouteurs) {
			ecouteur.onPageSelected(page);
		}
		racine.invalidate();
		ContextHolder.post(new UncoverRefresher(this, typeCalque));
	}

	public void basculer() {
		if (ouvert) {
			fermer();
		} else {
			ouvrir();
		}
	}
}
