package fr.pcsoft.wdjava.ui.champs.slidingmenu;

import android.content.Context;
import android.view.View;

import app.slidemenu.uncover.listener.PanelHandle;
import app.widget.RenderHost;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover.WDSlidingMenuLayoutUncover;

/** A window's sliding menu: an internal window shown beside the window's content. */
public class WDSlidingMenu extends RenderHost implements PanelHandle {

	public int a1;
	public int b1;
	public boolean c1;

	private String nomFenetreInterne;
	private WDFenetreInterne fenetreInterne;

	/** The internal window the menu shows, by its name. */
	public void setFenetreInterne(String nom) {
		nomFenetreInterne = nom;
	}

	/** The layout that puts the menu beside the window's content. */
	public WDSlidingMenuLayoutUncover createLayout(int type, WDFenetre fenetre) {
		return new WDSlidingMenuLayoutUncover();
	}

	/** The internal window, built on first use: its class is the project's "GWDFI" + its name. */
	public WDFenetreInterne getFenetreInterne() {
		if (fenetreInterne == null) {
			WDFenetre fenetre = (WDFenetre) getFenetreMere();
			String classe = fenetre.getProjet().getClass().getPackage().getName() + ".GWDFI" + nomFenetreInterne;
			try {
				fenetreInterne = (WDFenetreInterne) Class.forName(classe).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				WDErreurManager.a(e);
			}
			fenetreInterne.setPere(fenetre);
			fenetreInterne.charger();
		}
		return fenetreInterne;
	}

	@Override
	public int getLargeur() {
		return getFenetreInterne().getLargeur();
	}

	@Override
	protected View creerVue(Context context) {
		return getFenetreInterne().getVue(context);
	}
}
