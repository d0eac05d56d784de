package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.color.ColorCodes;
import app.focus.FocusNavigator;
import app.widget.RenderHost;
import app.widget.container.NavigableContainer;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.ListeChamps;

/** An internal window: a set of controls shown inside a control of a window (a sliding menu…). */
public abstract class WDFenetreInterne extends RenderHost implements NavigableContainer {

	/** The internal window's controls by name. */
	public final ListeChamps Q0 = new ListeChamps(this);

	private int couleurFond = -1;
	private int planAffiche = 1;

	public abstract void creerChamps();

	public void declarerGlobale(WDObjet[] parametres) {
	}

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	public boolean isUniteAffichageLogique() {
		return false;
	}

	public int getModeContexteHF() {
		return 0;
	}

	public WDFenetreInterne getWDFenetreInterneThis() {
		return this;
	}

	public void setCouleurFond(int couleur) {
		couleurFond = ColorCodes.toArgb(couleur);
	}

	@Override
	public int getPlanAffiche() {
		return planAffiche;
	}

	/** Shows this plane of the internal window: its controls of this plane show, those of the others hide. */
	public void setPlanAffiche(int plan) {
		planAffiche = plan;
		for (RenderHost champ : Q0.tous()) {
			champ.rafraichir();
		}
	}

	/** Builds the internal window: its controls, then its globals with its parameters. */
	public void charger(WDObjet... parametres) {
		creerChamps();
		initialiserObjet();
		declarerGlobale(parametres);
	}

	@Override
	protected View creerVue(Context context) {
		FrameLayout racine = new FrameLayout(context);
		racine.setBackgroundColor(couleurFond);
		for (RenderHost champ : Q0.tous()) {
			champ.placer(racine, largeur, hauteur);
		}
		return racine;
	}

	/** The control after the one that has the focus, in the navigation order. */
	@Override
	public RenderHost getChampNavigableSuivant() {
		return Q0.suivant(FocusNavigator.getInstance().component);
	}
}
