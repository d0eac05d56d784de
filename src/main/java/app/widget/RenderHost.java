package app.widget;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.actionbar.ContextualActionModeCallback;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

/**
 * A control of a window: the generated code sets its description (name, type, position, size,
 * caption, state, visibility) while the window initialises, and the control makes its Android
 * view from it when the window is shown. Windows and internal windows are controls too.
 */
public abstract class RenderHost extends WDObjet implements LabelBase {

	/** The control's name. */
	public String i_2 = "";
	/** The control's type code (1 window, 3 label, 4 button, 30 looper…). */
	public int e_2;
	public String g0 = "";
	public String h0_2 = "";
	/** The control's initial state. */
	public int p;
	public boolean z;
	public int G0;
	public int I0;

	private long quid;
	private String checksum = "";
	private String bulle = "";
	private String libelle = "";
	private RenderHost pere;
	protected int x;
	protected int y;
	protected int largeur;
	protected int hauteur;
	private boolean visible = true;
	private int etat;
	private View vue;
	private WDMenuContextuel menuContextuel;
	private String[] liaison;

	/** Makes the control's Android view. */
	protected abstract View creerVue(Context context);

	/** Shows the control's own value and caption in its view. */
	protected void majVue(View vue) {
	}

	/** The view of the control, made on first use within the given parent. */
	public final View getVue(Context context) {
		if (vue == null) {
			vue = creerVue(context);
			appliquer();
		}
		return vue;
	}

	/** The view when it has been made, else null. */
	public final View getVue() {
		return vue;
	}

	@Override
	public Object getUIComp() {
		return vue;
	}

	/** Places the view in a parent that lays its children at their position. */
	public void placer(FrameLayout parent) {
		View view = getVue(parent.getContext());
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		ajouter(parent, view);
	}

	/** Places a new view of the control, with its current value (a looper shows one in each row). */
	public void placerCopie(FrameLayout parent) {
		View view = creerVue(parent.getContext());
		appliquer(view);
		ajouter(parent, view);
	}

	private void ajouter(FrameLayout parent, View view) {
		float densite = parent.getResources().getDisplayMetrics().density;
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Math.round(largeur * densite), Math.round(hauteur * densite));
		lp.leftMargin = Math.round(x * densite);
		lp.topMargin = Math.round(y * densite);
		parent.addView(view, lp);
	}

	private void appliquer() {
		if (vue != null) {
			appliquer(vue);
		}
	}

	private void appliquer(View view) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		view.setEnabled(etat == 0);
		view.setTooltipText(bulle.isEmpty() ? null : bulle);
		majVue(view);
	}

	/** The data file and item the control shows, when it is bound to one. */
	public void setLiaisonFichier(String fichier, String rubrique) {
		liaison = new String[] {fichier, rubrique};
	}

	/** {file, item} the control is bound to, or null. */
	public String[] getLiaisonFichier() {
		return liaison;
	}

	public void initialiserObjet() {
	}

	/** Runs one of the control's events: its code runs with the control as its own object. */
	public final void executer(Runnable evenement) {
		WDContexte contexte = WDContexte.ouvrir(i_2);
		contexte.setMoiMeme(this);
		try {
			evenement.run();
		} finally {
			contexte.f();
		}
	}

	/** The control's context menu; long press opens it as a contextual bar. */
	public void setMenuContextuel(WDMenuContextuel menu) {
		menuContextuel = menu;
	}

	/** The system's own context menu of the control (copy, paste…): Android gives it. */
	public void setMenuContextuelSysteme() {
		menuContextuel = null;
	}

	/** Fills the contextual bar with the control's context menu. */
	public boolean creerMenuContextuel(Menu menu) {
		if (menuContextuel == null) {
			return false;
		}
		menuContextuel.remplir(menu);
		return true;
	}

	/** Opens the control's context menu over its window. */
	public boolean ouvrirMenuContextuel() {
		return menuContextuel != null && ContextualActionModeCallback.startContextualMode(this, menuContextuel);
	}

	/** Ends the control's initialisation: its view follows its description from now on. */
	public void terminerInitialisation() {
		appliquer();
	}

	public void setPere(RenderHost pere) {
		this.pere = pere;
	}

	/** The window that holds the control. */
	public void setFenetre(WDFenetre fenetre) {
		setPere(fenetre);
	}

	/** The internal window that holds the control. */
	public void setFenetreInterne(WDFenetreInterne fenetreInterne) {
		setPere(fenetreInterne);
	}

	/** The internal window whose code handles the control's events. */
	public void addChampListener(WDFenetreInterne fenetreInterne) {
		setPere(fenetreInterne);
	}

	public int getLargeur() {
		return largeur;
	}

	/** The window (or internal window) that holds the control. */
	public RenderHost getFenetreMere() {
		return pere;
	}

	public boolean isFenetre() {
		return false;
	}

	public String getName() {
		return i_2;
	}

	public void setQuid(long quid) {
		this.quid = quid;
	}

	public long getQUID() {
		return quid;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public String getChecksum() {
		return checksum;
	}

	public void setBulle(String bulle) {
		this.bulle = bulle;
		appliquer();
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
		appliquer();
	}

	public String getLibelle() {
		return libelle;
	}

	public void setPositionInitiale(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setTailleInitiale(int largeur, int hauteur) {
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public void setVisibleInitial(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	/** 0 active, other values read-only or greyed. */
	public void setEtat(int etat) {
		this.etat = etat;
		appliquer();
	}

	@Override
	public WDObjet getProp(EWDPropriete property) {
		switch (property) {
		case PROP_VISIBLE:
			return new WDBooleen(visible);
		case PROP_NOM:
			return new WDChaine(i_2);
		default:
			return super.getProp(property);
		}
	}

	@Override
	public void setProp(EWDPropriete property, WDObjet value) {
		switch (property) {
		case PROP_VISIBLE:
			visible = value.getBoolean();
			appliquer();
			break;
		default:
			super.setProp(property, value);
		}
	}
}
