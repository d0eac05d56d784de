package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.focus.FocusNavigator;
import app.ui.actionbar.ContextualActionModeCallback;
import app.ui.font.FontCache;
import app.ui.font.FontEntry;

import d.a.a.z.h.ControlFrame;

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

	/** The view of the control, made on first use within the given parent; when it takes the focus, the next navigation starts from the control. */
	public final View getVue(Context context) {
		if (vue == null) {
			vue = creerVue(context);
			vue.setOnFocusChangeListener((v, focus) -> {
				if (focus) {
					FocusNavigator.getInstance().component = this;
				}
			});
			appliquer();
		}
		return vue;
	}

	/** Drops the view: the next getVue makes it again. */
	protected void oublierVue() {
		vue = null;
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
		appliquerApparence(view);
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

	// The control's look and place: sizes, planes, altitude, anchoring, frames, caption style.

	/** The plane a window shows when it opens: its first plane. */
	private static final int PLAN_AFFICHE = 1;

	private int largeurMin;
	private int hauteurMin;
	private int largeurMax = Integer.MAX_VALUE;
	private int hauteurMax = Integer.MAX_VALUE;
	private int[] plans = {0};
	private int altitude;
	private int[] ancrage;
	private int[] rectCompPrincipal;
	/** The control's rank in its window's tab order. */
	private int numTab;
	/** The control's hotkey (65535: none). */
	private int lettreAppel;
	/** The mouse pointer shown over the control (0: the system's own). */
	private int curseurSouris;
	private String valeurInitiale = "";
	/** Whether the control shows its caption. */
	protected boolean presenceLibelle = true;
	/** The Android colours and the font of the control's caption: active, then greyed. */
	protected int couleurLibelle = 0xFF000000;
	protected int couleurLibelleGrisee = 0xFF808080;
	protected FontEntry policeLibelle;
	/** The frame around the control, and the frame of its main part (or of its rows). */
	protected ControlFrame cadreExterieur;
	protected ControlFrame cadreInterne;

	/** Shows the control's description in its view once more. */
	public final void rafraichir() {
		appliquer();
	}

	public void setTailleMin(int largeur, int hauteur) {
		largeurMin = Math.max(largeur, 0);
		hauteurMin = Math.max(hauteur, 0);
	}

	public void setTailleMax(int largeur, int hauteur) {
		largeurMax = largeur;
		hauteurMax = hauteur;
	}

	/** The plane of its window the control shows on (0: all of them). */
	public void setPlan(int plan) {
		plans = new int[] {plan};
	}

	/** The planes of its window the control shows on. */
	public void setPlans(int[] plans) {
		this.plans = plans.clone();
	}

	/** The control's rank from back to front among its window's controls. */
	public void setAltitude(int altitude) {
		this.altitude = altitude;
	}

	/**
	 * How the control follows its container's size: flags (1 moves down, 2 grows in height, 4 moves
	 * right, 8 grows in width), then the rates in thousandths of the container's change for the
	 * width, the height, the move right and the move down.
	 */
	public void setAncrageInitial(int options, int tauxLargeur, int tauxHauteur, int tauxX, int tauxY, int reserve) {
		ancrage = new int[] {options, tauxLargeur, tauxHauteur, tauxX, tauxY};
	}

	public void setNumTab(int numTab) {
		this.numTab = numTab;
	}

	/** The control's place in its window's navigation order (0: not in it). */
	public int getNumTab() {
		return numTab;
	}

	/** Gives the focus to the control's view: it is where the next navigation starts. */
	public void prendreFocus() {
		if (vue != null && vue.requestFocus()) {
			FocusNavigator.getInstance().component = this;
		}
	}

	public void setLettreAppel(int lettreAppel) {
		this.lettreAppel = lettreAppel;
	}

	public void setCurseurSouris(int curseur) {
		curseurSouris = curseur;
	}

	public void setPresenceLibelle(boolean presence) {
		presenceLibelle = presence;
		appliquer();
	}

	/**
	 * The style of the control's caption: its colour, its font, and its colour while the control is
	 * greyed (the two values between have no counterpart on Android).
	 */
	public void setStyleLibelle(int couleur, FontEntry police, int cadrage, int effet, int couleurGrisee) {
		couleurLibelle = app.ui.color.ColorCodes.toArgb(couleur);
		policeLibelle = police;
		couleurLibelleGrisee = app.ui.color.ColorCodes.toArgb(couleurGrisee);
		appliquer();
	}

	/** The frame around the control (the four margins are 0 in the generated code). */
	public void setCadreExterieur(ControlFrame cadre, int gauche, int haut, int droite, int bas) {
		cadreExterieur = cadre;
		appliquer();
	}

	/** The frame around the control. */
	public void appliquerCadreExterieur(ControlFrame cadre) {
		setCadreExterieur(cadre, 0, 0, 0, 0);
	}

	/** The plane this window (or internal window) shows: its controls of other planes hide. */
	public int getPlanAffiche() {
		return PLAN_AFFICHE;
	}

	/** The frame of the control's main part. */
	public void appliquerCadreInterne(ControlFrame cadre) {
		cadreInterne = cadre;
		appliquer();
	}

	/** Where the control's main part lies in it (its caption aside). */
	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur) {
		rectCompPrincipal = new int[] {x, y, largeur, hauteur};
	}

	/** The control's value when its window opens. */
	public void setValeurInitiale(String valeur) {
		valeurInitiale = valeur;
	}

	public String getValeurInitiale() {
		return valeurInitiale;
	}

	/** A font of this family, size (negative: in points, else in pixels) and style (1 bold, 2 italic, 4 underlined, 8 struck out). */
	public FontEntry creerPolice_GEN(String famille, double taille, int style) {
		float pixels = taille < 0 ? FontCache.scaleIntSize((int) Math.round(-taille), this) : (float) taille;
		return FontCache.obtain(famille, pixels, style);
	}

	/** 1 when the control's window counts its sizes in logical display units, else 0. */
	public int getDisplayUnitWL() {
		for (RenderHost champ = this; champ != null; champ = champ.getFenetreMere()) {
			if (champ instanceof WDFenetre) {
				return ((WDFenetre) champ).isUniteAffichageLogique() ? 1 : 0;
			}
			if (champ instanceof WDFenetreInterne) {
				return ((WDFenetreInterne) champ).isUniteAffichageLogique() ? 1 : 0;
			}
		}
		return 0;
	}

	/** The view's background: the outer frame, and the inner frame over the main part. */
	protected Drawable creerFond(Context context) {
		if (cadreExterieur == null) {
			return null;
		}
		Drawable fond = cadreExterieur.creerDrawable(context);
		if (cadreInterne == null || rectCompPrincipal == null) {
			return fond;
		}
		float densite = context.getResources().getDisplayMetrics().density;
		LayerDrawable calques = new LayerDrawable(new Drawable[] {fond, cadreInterne.creerDrawable(context)});
		calques.setLayerInset(1, Math.round(rectCompPrincipal[0] * densite), Math.round(rectCompPrincipal[1] * densite),
				Math.round((largeur - rectCompPrincipal[0] - rectCompPrincipal[2]) * densite),
				Math.round((hauteur - rectCompPrincipal[1] - rectCompPrincipal[3]) * densite));
		return calques;
	}

	private void appliquerApparence(View view) {
		boolean surPlan = false;
		for (int plan : plans) {
			surPlan |= plan == 0 || plan == (pere != null ? pere.getPlanAffiche() : PLAN_AFFICHE);
		}
		if (!surPlan) {
			view.setVisibility(View.GONE);
		}
		float densite = view.getResources().getDisplayMetrics().density;
		view.setMinimumWidth(Math.round(largeurMin * densite));
		view.setMinimumHeight(Math.round(hauteurMin * densite));
		// the altitude orders the views without casting a shadow
		view.setElevation(altitude);
		view.setOutlineAmbientShadowColor(Color.TRANSPARENT);
		view.setOutlineSpotShadowColor(Color.TRANSPARENT);
		Drawable fond = creerFond(view.getContext());
		if (fond != null) {
			view.setBackground(fond);
		}
	}

	/**
	 * Places the view in a parent drawn at this size in the generated code: when the parent's real
	 * size differs, the view moves and grows with it as its anchoring says, within its sizes.
	 */
	public void placer(FrameLayout parent, int largeurParent, int hauteurParent) {
		placer(parent);
		if (ancrage == null || ancrage[0] == 0) {
			return;
		}
		View view = getVue();
		parent.addOnLayoutChangeListener((p, gauche, haut, droite, bas, g, h, d, b) -> {
			float densite = p.getResources().getDisplayMetrics().density;
			int dx = Math.round((droite - gauche - p.getPaddingLeft() - p.getPaddingRight()) / densite) - largeurParent;
			int dy = Math.round((bas - haut - p.getPaddingTop() - p.getPaddingBottom()) / densite) - hauteurParent;
			int options = ancrage[0];
			int l = (options & 8) != 0 ? largeur + dx * ancrage[1] / 1000 : largeur;
			int hh = (options & 2) != 0 ? hauteur + dy * ancrage[2] / 1000 : hauteur;
			int nx = (options & 4) != 0 ? x + dx * ancrage[3] / 1000 : x;
			int ny = (options & 1) != 0 ? y + dy * ancrage[4] / 1000 : y;
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
			int[] voulu = {Math.round(nx * densite), Math.round(ny * densite),
					Math.round(Math.max(largeurMin, Math.min(l, largeurMax)) * densite),
					Math.round(Math.max(hauteurMin, Math.min(hh, hauteurMax)) * densite)};
			if (lp != null && (lp.leftMargin != voulu[0] || lp.topMargin != voulu[1] || lp.width != voulu[2] || lp.height != voulu[3])) {
				lp.leftMargin = voulu[0];
				lp.topMargin = voulu[1];
				lp.width = voulu[2];
				lp.height = voulu[3];
				view.post(() -> view.setLayoutParams(lp));
			}
		});
	}

	/** The node name the control's value is persisted under, and the kind of store it was made for. */
	private String nomNoeudPersistance = "";
	private int typeSupportPersistance;

	/** The control (or window) that holds this one. */
	public RenderHost getPere() {
		return pere;
	}

	/** The control that holds this one inside its window (an internal window, a super-control), or null. */
	public RenderHost getSuperChamp() {
		return (pere != null && !pere.isFenetre()) ? pere : null;
	}

	/** A control of a window (not a window itself). */
	public boolean isChamp() {
		return !isFenetre();
	}

	/** A column of a table: no control of this runtime is one. */
	public boolean isColonne() {
		return false;
	}

	/** The name of the window, for a window; a control answers with its own name. */
	public String getNomFenetre() {
		return getName();
	}

	public String getNomNoeudPersistance() {
		return nomNoeudPersistance;
	}

	public int getTypeSupportPersistance() {
		return typeSupportPersistance;
	}

	/** Remembers the node name built for the store of this kind (0 preferences, 1 XML, 3 text file). */
	public void setNomNoeudPersistance(String nom, int typeSupport) {
		nomNoeudPersistance = nom;
		typeSupportPersistance = typeSupport;
	}
}
