package fr.pcsoft.wdjava.ui.actionbar;

import android.animation.Animator;
import android.app.ActionBar;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import app.search.SearchListener;
import app.search.SearchMenuHandler;
import app.search.SearchViewShowTask;
import app.ui.actionbar.ActionBarColorResetTask;
import app.ui.actionbar.ActionBarColorTask;
import app.ui.actionbar.ActionBarHideAnimator;
import app.ui.actionbar.ActionBarHideTask;
import app.ui.actionbar.ActionBarPCodeTask;
import app.ui.actionbar.ActionBarSearchBarTask;
import app.ui.actionbar.NavigationIconTask;
import app.ui.color.ColorCodes;
import app.ui.layout.LayoutUtil;

import platform.resources.messages.context.ContextHolder;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.searchbar.WDSearchActivity;

import java.util.List;

/**
 * The action bar of a window: its colours and its left button (type 1 goes back, type 3 opens
 * the window's sliding menu). The window's title and its main menu's options show in it.
 * It slides out of sight and back (masquer), and shows a search field on demand (setSearchBarVisible):
 * its value is the text searched. Generated code changes its colour (PROP_COULEUR) and its search
 * field's text (PROP_VALEUR, an empty text closes the field): the change is shown on the UI thread.
 */
public class WDActionBar extends WDObjet implements Animator.AnimatorListener, SearchListener {

	public String i_2 = "";
	public String z = "";
	public String A = "";
	public String D = "";
	public String E = "";
	public boolean C;
	public boolean J;
	public int F;
	/** Option bits: 1 hides the bar when the window's content scrolls. */
	public int P;
	/** Colours (Android) of the title and of the subtitle. */
	public int W;
	public int X;
	/** The title's colour code as given to setCouleur or PROP_COULEUR (ActionBarColorTask gives it to setCouleur). */
	public int L;
	/** The bar's view (the activity's action-bar Toolbar) while the window is shown. */
	public View T;
	/** The bar's search item and search view, once the bar's menu is made. */
	public SearchMenuHandler recherche;

	private WDFenetre fenetre;
	private boolean boutonGauche;
	private int typeBoutonGauche;
	private int couleur = 0xFF000000;
	private int couleurFond;
	private boolean initialisee;
	private String imageFond = "";
	private ActionBar barre;
	private ActionBarHideAnimator animation;
	/** How far (pixels) the bar is slid up out of sight. */
	private int decalage;
	private String texteRecherche = "";

	public void setFenetre(WDFenetre fenetre) {
		this.fenetre = fenetre;
	}

	public void setParamBoutonGauche(boolean visible, int type, String image) {
		boutonGauche = visible;
		typeBoutonGauche = type;
	}

	/** True when the left button opens the sliding menu rather than going back. */
	public boolean isBoutonGaucheMenu() {
		return typeBoutonGauche == 3;
	}

	/** Colour of the title: the title and the left button take it once the bar is shown. */
	public void setCouleur(int couleur) {
		L = couleur;
		this.couleur = ColorCodes.toArgb(couleur);
		if (barre != null) {
			SpannableString titre = new SpannableString(fenetre.getTitreFenetre());
			titre.setSpan(new ForegroundColorSpan(this.couleur), 0, titre.length(), 0);
			barre.setTitle(titre);
		}
		if (T != null) {
			// the left button takes the title's colour
			ContextHolder.post(new NavigationIconTask(this));
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		if (propriete == EWDPropriete.PROP_COULEUR) {
			L = valeur.getInt();
			ContextHolder.post(new ActionBarColorTask(this));
		} else if (propriete == EWDPropriete.PROP_VALEUR) {
			String texte = valeur.getString();
			ContextHolder.post(new ActionBarSearchBarTask(this, !texte.isEmpty(), texte));
		} else {
			super.setProp(propriete, valeur);
		}
	}

	public void setCouleurFond(int couleur) {
		couleurFond = ColorCodes.toArgb(couleur);
	}

	/** The bar's background picture: the bar keeps its colour when there is none. */
	public void setImageFond(String image) {
		imageFond = image;
	}

	public void terminerInitialisation() {
		initialisee = true;
	}

	/** Shows the bar's settings on the activity's action bar. */
	public void appliquer(ActionBar bar) {
		if (!initialisee) {
			return;
		}
		bar.setBackgroundDrawable(new ColorDrawable(couleurFond));
		bar.setDisplayHomeAsUpEnabled(boutonGauche);
		if (isBoutonGaucheMenu()) {
			bar.setHomeAsUpIndicator(android.R.drawable.ic_menu_sort_by_size);
		}
		barre = bar;
		Activity activite = fenetre.getActivite();
		if (activite != null) {
			List<View> toolbars = LayoutUtil.findChildren(activite.getWindow().getDecorView(), Toolbar.class, null);
			T = toolbars.isEmpty() ? null : toolbars.get(0);
		}
		// the title and the left button take the bar's colour again
		ContextHolder.post(new ActionBarColorResetTask(this));
	}

	/** Colour of the title (Android colour). */
	public int getTitleTextColor() {
		return couleur;
	}

	/** Gives the left button's icon the title's colour. */
	public void transformDrawable(Drawable icone) {
		icone.setColorFilter(new PorterDuffColorFilter(couleur, PorterDuff.Mode.SRC_IN));
	}

	/** The bar's events (239 shown again, 240 slid out of sight) run as its window's. */
	public void appelPCode(int code) {
		fenetre.appelPCode(code);
	}

	/** Slides the bar out of sight (true) or back (false) over 200 ms; its event runs at the end. */
	public void masquer(boolean masquer) {
		int fin = masquer && barre != null ? barre.getHeight() : 0;
		if (T == null || fin == decalage && animation == null) {
			return;
		}
		a(this);
		animation = new ActionBarHideAnimator(this, decalage, fin, new NavigationIconTask(this));
		animation.start();
	}

	/** Slides the bar up by this many pixels (0: in place). */
	public void setHideOffset(int offset) {
		decalage = offset;
		if (T != null) {
			View cadre = T.getParent() instanceof View ? (View) T.getParent() : T;
			cadre.setTranslationY(-offset);
		}
	}

	@Override
	public void onAnimationStart(Animator animator) {
		// the bar moves with each value of the animation (setHideOffset)
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		if (animator == animation) {
			animation = null;
			ContextHolder.post(decalage == 0 ? new ActionBarPCodeTask(this) : new ActionBarHideTask(this));
		}
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		// a cancelled slide runs no event: onAnimationEnd sees it is no longer the bar's animation
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
		// the slide does not repeat
	}

	/** Stops the bar's slide, where it is. */
	public static void a(WDActionBar bar) {
		ActionBarHideAnimator enCours = bar.animation;
		bar.animation = null;
		if (enCours != null) {
			enCours.cancel();
		}
	}

	/**
	 * Puts the bar's view in this container, or, with null, takes it out of the one it is in: the bar
	 * then leaves its activity and keeps none of its views.
	 */
	public void a(ViewGroup conteneur) {
		if (T != null && T.getParent() instanceof ViewGroup) {
			((ViewGroup) T.getParent()).removeView(T);
		}
		if (conteneur != null && T != null) {
			conteneur.addView(T);
		} else {
			T = null;
			barre = null;
			recherche = null;
			decalage = 0;
		}
	}

	/** Adds the search item to the bar's menu, hidden until the search field is asked for. */
	public void creerRecherche(Context context, Menu menu) {
		recherche = new SearchMenuHandler(context, menu, this);
		recherche.listener = this;
	}

	/** Shows the search field in the bar with this text (visible), or closes it. */
	public void setSearchBarVisible(boolean visible, String texte) {
		if (recherche == null) {
			return;
		}
		if (visible) {
			recherche.searchItem.setVisible(true);
			recherche.searchItem.expandActionView();
			recherche.searchView.setQuery(texte, false);
			ContextHolder.post(new SearchViewShowTask(recherche));
		} else {
			recherche.searchItem.collapseActionView();
		}
	}

	/** The searches are kept in the history when the application declares its search activity. */
	public boolean isSearchHistoryEnabled() {
		Context context = fenetre.getActivite();
		try {
			context.getPackageManager().getActivityInfo(new ComponentName(context, WDSearchActivity.class), 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** The text searched in the bar. */
	@Override
	public String getString() {
		return texteRecherche;
	}

	@Override
	public void onSearchViewShown() {
		// the search field shows in the bar: the bar comes back in sight
		masquer(false);
	}

	@Override
	public void onSearchCancelled(boolean focusCleared) {
		texteRecherche = "";
	}

	@Override
	public void onQueryTextChangedFromUser() {
		texteRecherche = recherche.searchView.getQuery().toString();
	}

	/** A submitted search closes the search field; the text stays the bar's value. */
	@Override
	public void onQuerySubmit(String query) {
		texteRecherche = query;
		recherche.searchItem.collapseActionView();
	}
}
