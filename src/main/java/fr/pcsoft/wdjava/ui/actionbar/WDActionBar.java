package fr.pcsoft.wdjava.ui.actionbar;

import android.app.ActionBar;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import app.ui.color.a_2;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * The action bar of a window: its colours and its left button (type 1 goes back, type 3 opens
 * the window's sliding menu). The window's title and its main menu's options show in it.
 */
public class WDActionBar extends WDObjet {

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

	private WDFenetre fenetre;
	private boolean boutonGauche;
	private int typeBoutonGauche;
	private int couleur = 0xFF000000;
	private int couleurFond;
	private boolean initialisee;
	private String imageFond = "";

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

	/** Colour of the title. */
	public void setCouleur(int couleur) {
		this.couleur = a_2.h(couleur);
	}

	public void setCouleurFond(int couleur) {
		couleurFond = a_2.h(couleur);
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
		SpannableString titre = new SpannableString(fenetre.getTitreFenetre());
		titre.setSpan(new ForegroundColorSpan(couleur), 0, titre.length(), 0);
		bar.setTitle(titre);
		bar.setDisplayHomeAsUpEnabled(boutonGauche);
		if (isBoutonGaucheMenu()) {
			bar.setHomeAsUpIndicator(android.R.drawable.ic_menu_sort_by_size);
		}
	}
}
