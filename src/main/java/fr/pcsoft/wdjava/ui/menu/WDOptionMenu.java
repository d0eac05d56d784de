package fr.pcsoft.wdjava.ui.menu;

import app.core.lib.ui.widget.BaseMenu;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** An option of a menu: its caption, state, visibility and check mark; choosing it runs selectionOptionMenu. */
public class WDOptionMenu extends WDObjet {

	/** The window of the option. */
	public WDFenetre n_2;
	/** The menu that holds the option. */
	public BaseMenu A;
	public String i_2 = "";
	public int e_2;
	/** 1 for an option shown in the action bar, 3 for an option of a context menu. */
	public int v;
	public int E;

	private final boolean toutADroite;
	private long quid;
	private String libelle = "";
	private String image = "";
	private int etat;
	private int icone = -1;
	private boolean visible = true;
	private boolean cochee;
	private boolean cochable;
	private boolean ecoute;

	public WDOptionMenu(boolean toutADroite) {
		this.toutADroite = toutADroite;
	}

	public WDOptionMenu(boolean toutADroite, boolean cochable) {
		this(toutADroite);
		this.cochable = cochable;
	}

	/** What choosing the option does. */
	public void selectionOptionMenu() {
	}

	/** From now on, choosing the option runs selectionOptionMenu. */
	public void activerEcouteurSelectionMenu() {
		ecoute = true;
	}

	/** Runs the option's selection when it is listened to and active. */
	public void choisir() {
		if (ecoute && isActive()) {
			n_2.executer(this::selectionOptionMenu);
		}
	}

	public void setQuid(long quid) {
		this.quid = quid;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setEtat(int etat) {
		this.etat = etat;
	}

	public boolean isActive() {
		return etat == 0;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIconePredefinie(int icone) {
		this.icone = icone;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setCochee(boolean cochee) {
		this.cochee = cochee;
	}

	public boolean isCochee() {
		return cochee;
	}

	public boolean isCochable() {
		return cochable;
	}

	public boolean isToutADroite() {
		return toutADroite;
	}
}
