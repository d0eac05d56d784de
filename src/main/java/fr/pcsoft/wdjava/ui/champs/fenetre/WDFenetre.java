package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.activity.ActivityHolder;
import app.calendar.labels.KeyNormalizingMap;
import app.exceptions.CloseException;
import app.resources.AssetLoader;
import app.runtime.AndroidAppRuntime;
import app.ui.actionbar.ActionBarDetachTask;
import app.ui.actionbar.ActionBarVisibilityControl;
import app.ui.color.ColorCodes;
import app.ui.gesture.HideActionBarOnScrollGestureDetector;
import app.ui.window.Event;
import app.ui.window.WindowListener;
import app.focus.FocusNavigator;
import app.widget.RenderHost;
import app.widget.container.NavigableContainer;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.champs.ListeChamps;
import fr.pcsoft.wdjava.ui.champs.pub.WDChampPub;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover.WDSlidingMenuLayoutUncover;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * A window. Opening it builds its controls (creerChamps, initialiserObjet), declares its
 * globals with the parameters it was opened with, and shows it in its activity
 * (the generated nested class WDActiviteFenetre): the controls at their position, the title and
 * the main menu's options in the action bar, the sliding menu on the left. Back closes it.
 */
public abstract class WDFenetre extends RenderHost implements Event, NavigableContainer {

	public int Y0;
	public boolean r;
	public int K1;
	/** The window's controls by name. */
	public final ListeChamps s1 = new ListeChamps(this);
	/** The sliding menu's layout, when the window has one. */
	public WDSlidingMenuLayoutUncover R1;
	/** The window's parameters by name. */
	public KeyNormalizingMap<WDObjet> i1;

	private String titre = "";
	private int couleurFond = -1;
	private Integer couleurBarreSysteme;
	private String imageFond = "";
	private WDActionBar actionBar;
	private WDMenuPrincipal menuPrincipal;
	private final List<WDMenuContextuel> menusContextuels = new ArrayList<>();
	private final List<WDChampPub.EcouteurActivite> ecouteursActivite = new ArrayList<>();
	private final List<WindowListener> ecouteurs = new ArrayList<>();
	private final List<WDContexte> procedures = new ArrayList<>();
	private boolean ouverte;
	private boolean bloqueTouch;
	private Object valeurRenvoyee;
	private WDFenetre mere;
	private WDObjet[] parametres = new WDObjet[0];
	private Activity activite;

	public WDFenetre() {
		e_2 = 1;
	}

	/** Creates the window's controls. */
	public abstract void creerChamps();

	/** Declares the window's globals from the parameters it is opened with. */
	public void declarerGlobale(WDObjet[] parametres) {
	}

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	public String getNomGabarit() {
		return "";
	}

	public int getModeBarreSysteme() {
		return 0;
	}

	public boolean isThemeDark() {
		return false;
	}

	public int getModeActionBar() {
		return 0;
	}

	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}

	public boolean isUniteAffichageLogique() {
		return false;
	}

	public boolean isAvecBarreDeTitre() {
		return true;
	}

	public boolean isAvecAscenseurAuto() {
		return false;
	}

	public boolean isMaximisee() {
		return false;
	}

	public int getModeContexteHF() {
		return 0;
	}

	public boolean isAvecBarreSysteme() {
		return getModeBarreSysteme() != 0;
	}

	public boolean isAvecActionBarExt() {
		return actionBar != null;
	}

	public boolean isMaterialDesign() {
		return getNomGabarit().toUpperCase().contains("MATERIAL");
	}

	public void setHardwareAccelerated() {
		if (activite != null) {
			activite.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
	}

	/** The window's "closing" event. */
	public void fermetureFenetre() {
	}

	/** A window this one opened has closed. */
	public void fermetureFenetreFille() {
	}

	@Override
	public boolean isFenetre() {
		return true;
	}

	public WDFenetre getWDFenetreThis() {
		return this;
	}

	public Activity getActivite() {
		return activite;
	}

	public void setTitre(String titre) {
		this.titre = titre;
		if (activite != null) {
			activite.setTitle(titre);
		}
	}

	public void setCouleurFond(int couleur) {
		couleurFond = ColorCodes.toArgb(couleur);
	}

	/** Default text colour of the window's controls: each control gives its own here. */
	public void setCouleur(int couleur) {
	}

	/** The window's background picture (none when the path is empty). */
	public void setImageFond(String image, int mode, int x, int y) {
		imageFond = image;
	}

	/** Automatic text colour of the window's controls: each control gives its own here. */
	public void setCouleurTexteAutomatique(int couleur) {
	}

	/** Colour of the status bar while the window is shown. */
	public void setCouleurBarreSysteme(int couleur) {
		couleurBarreSysteme = ColorCodes.toArgb(couleur);
	}

	public void ajouterActionBar(WDActionBar actionBar) {
		this.actionBar = actionBar;
	}

	public WDActionBar getActionBar() {
		return actionBar;
	}

	public void ajouterMenuPrincipal(WDMenuPrincipal menu) {
		menuPrincipal = menu;
	}

	public void ajouterMenuContextuel(WDMenuContextuel menu) {
		menusContextuels.add(menu);
	}

	/** Keeps a listener told of the activity's life (an ad banner's). */
	public void ajouterEcouteurActivite(WDChampPub.EcouteurActivite ecouteur) {
		ecouteursActivite.add(ecouteur);
	}

	public void initExecProcLocale(String nom) {
		procedures.add(WDContexte.ouvrir(nom));
	}

	public void finExecProcLocale() {
		procedures.remove(procedures.size() - 1).f();
	}

	@Override
	public WDObjet getProp(EWDPropriete property) {
		return property == EWDPropriete.PROP_TITRE ? new WDChaine(titre) : super.getProp(property);
	}

	@Override
	public void setProp(EWDPropriete property, WDObjet value) {
		if (property == EWDPropriete.PROP_TITRE) {
			setTitre(value.getString());
		} else {
			super.setProp(property, value);
		}
	}

	/**
	 * Builds the window's controls anew when it opens (each starts from its declared state) and
	 * declares its globals with its parameters.
	 */
	private void declarer(WDObjet[] parametres) {
		if (!ouverte) {
			s1.tous().clear();
			menusContextuels.clear();
			ecouteursActivite.clear();
			oublierVue();
			creerChamps();
			initialiserObjet();
		}
		this.parametres = parametres;
		executer(() -> declarerGlobale(parametres));
		ouverte = true;
		AndroidAppRuntime.instance.openWindows.add(this);
	}

	/**
	 * Opens the window with its parameters and starts its activity. At the application's start
	 * the first window's activity is the launcher, which Android starts itself.
	 */
	public void ouvrir(WDObjet... parametres) {
		Activity courante = ActivityHolder.getActivity();
		Event courant = WDContexte.courant().getCurrentEvent();
		mere = courant instanceof WDFenetre && courant != this ? (WDFenetre) courant : null;
		declarer(parametres);
		Intent intent = new Intent();
		intent.setClassName(AndroidAppRuntime.instance.context, getClass().getName() + "$WDActiviteFenetre");
		if (courante != null) {
			courante.startActivity(intent);
		} else if (!intent.getComponent().equals(lanceur())) {
			AndroidAppRuntime.instance.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	private android.content.ComponentName lanceur() {
		Context context = AndroidAppRuntime.instance.context;
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return launch != null ? launch.getComponent() : null;
	}

	@Override
	protected View creerVue(Context context) {
		FrameLayout racine = new FrameLayout(context);
		racine.setBackgroundColor(couleurFond);
		Drawable fond = AssetLoader.loadImage(imageFond);
		if (fond != null) {
			racine.setBackground(fond);
		}
		for (RenderHost champ : s1.tous()) {
			champ.placer(racine, largeur, hauteur);
		}
		return R1 != null ? R1.envelopper(racine) : racine;
	}

	public void activity_onCreate(Activity activity, Bundle savedInstanceState) {
		activite = activity;
		if (!ouverte) {
			// recreated by Android: the window is declared again with the parameters it saved
			declarer(savedInstanceState != null ? ActivityHolder.restoreObjects(savedInstanceState) : new WDObjet[0]);
		}
		activity.setTitle(titre);
		if (couleurBarreSysteme != null) {
			activity.getWindow().setStatusBarColor(couleurBarreSysteme);
		}
		ActionBar bar = activity.getActionBar();
		if (bar != null && actionBar != null) {
			actionBar.appliquer(bar);
			if ((actionBar.P & 1) != 0) {
				// the bar slides out of sight while the window's content scrolls down
				for (RenderHost champ : s1.tous()) {
					if (champ instanceof ActionBarVisibilityControl && ((ActionBarVisibilityControl) champ).isActionBarVisiblityControlEnabled()) {
						((ActionBarVisibilityControl) champ).setHideActionBarOnScrollGestureDetector(new HideActionBarOnScrollGestureDetector(activity, actionBar));
					}
				}
			}
		}
		View vue = getVue(activity);
		if (vue.getParent() instanceof ViewGroup) {
			// shown again in a new activity: its loopers are read again from their files
			((ViewGroup) vue.getParent()).removeView(vue);
			for (RenderHost champ : s1.tous()) {
				if (champ instanceof WDZoneRepeteeFichierEnMemoire) {
					((WDZoneRepeteeFichierEnMemoire) champ).remplir();
				}
			}
		}
		if (bar != null && activity.getWindow().hasFeature(android.view.Window.FEATURE_ACTION_BAR_OVERLAY)) {
			// the bar lies over the window: the controls start below it
			TypedValue taille = new TypedValue();
			activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, taille, true);
			vue.setPadding(0, TypedValue.complexToDimensionPixelSize(taille.data, activity.getResources().getDisplayMetrics()), 0, 0);
		}
		activity.setContentView(vue);
		// the window is open in its activity: its listeners are told (a dialog waiting for it shows)
		for (WindowListener ecouteur : new ArrayList<>(ecouteurs)) {
			ecouteur.onWindowOpened(this);
		}
	}

	public void activity_onStart() {
		ActivityHolder.currentActivity = activite;
	}

	public void activity_onResume(Activity activity) {
		ActivityHolder.currentActivity = activity;
		for (WDChampPub.EcouteurActivite ecouteur : ecouteursActivite) {
			ecouteur.activity_onResume();
		}
	}

	public void activity_onStop() {
		for (WDChampPub.EcouteurActivite ecouteur : ecouteursActivite) {
			ecouteur.activity_onStop();
		}
	}

	public void activity_onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	public void activity_onLowMemory() {
	}

	public void activity_onNewIntent(Intent intent) {
	}

	public void activity_OnConfigurationChanged(Configuration configuration) {
	}

	/** Saves the window's parameters, for Android to recreate it with them. */
	public void activity_onSaveInstanceState(Bundle outState) {
		outState.putInt(ActivityHolder.countKey, parametres.length);
		for (int n = 0; n < parametres.length; n++) {
			outState.putString(ActivityHolder.argKeyPrefix + n, parametres[n].getString());
		}
	}

	public void activity_onPrepareOptionsMenu() {
	}

	public void activity_onDestroy() {
		activite = null;
	}

	/** Back closes the window. */
	public boolean activity_backPressed(KeyEvent event) {
		if (R1 != null && R1.isOuvert()) {
			R1.fermer();
			return true;
		}
		try {
			ferme(false, false, null);
		} catch (CloseException e) {
			// the window stays open
		}
		return true;
	}

	public boolean traiterLettreAppel(KeyEvent event) {
		return false;
	}

	/** The main menu's options become the action bar's items. */
	public void activity_onCreateOptionsMenu(Menu menu) {
		if (menuPrincipal != null) {
			menuPrincipal.remplir(menu);
		}
		if (actionBar != null && activite != null) {
			actionBar.creerRecherche(activite, menu);
		}
	}

	public void activity_onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			if (actionBar != null && actionBar.isBoutonGaucheMenu() && R1 != null) {
				R1.basculer();
			} else {
				activity_backPressed(null);
			}
			return;
		}
		WDOptionMenu option = menuPrincipal != null ? menuPrincipal.option(item.getItemId()) : null;
		if (option != null) {
			option.choisir();
		}
	}

	/** Runs the window's event of this code: the windows of this project handle none. */
	public void appelPCode(int code) {
	}

	@Override
	public boolean isBloqueTouchEvent() {
		return bloqueTouch;
	}

	@Override
	public void setBloqueTouchEvent(boolean blocked) {
		bloqueTouch = blocked;
	}

	@Override
	public boolean estOuverte() {
		return ouverte;
	}

	@Override
	public void ferme(boolean byRuntime, boolean option, Object returnValue) throws CloseException {
		if (!ouverte) {
			return;
		}
		fermetureFenetre();
		ouverte = false;
		valeurRenvoyee = returnValue;
		AndroidAppRuntime.instance.openWindows.remove(this);
		for (WindowListener ecouteur : new ArrayList<>(ecouteurs)) {
			ecouteur.onWindowClosed(this);
		}
		if (activite != null) {
			if (actionBar != null) {
				// the bar leaves the closed window's activity and keeps none of its views
				new ActionBarDetachTask(actionBar).run();
			}
			activite.finish();
		}
		if (mere != null && mere.estOuverte()) {
			mere.fermetureFenetreFille();
		}
	}

	@Override
	public String getNomFenetre() {
		return i_2;
	}

	@Override
	public boolean isFenetreCree() {
		return activite != null;
	}

	@Override
	public String getTitreFenetre() {
		return titre;
	}

	@Override
	public Object getValeurRenvoyee() {
		return valeurRenvoyee;
	}

	@Override
	public void ajouterEcouteurFenetre(WindowListener listener) {
		ecouteurs.add(listener);
	}

	@Override
	public void supprimerEcouteurFenetre(WindowListener listener) {
		ecouteurs.remove(listener);
	}

	/** The control that has the focus, by its index among the window's controls (-1: none). */
	@Override
	public void setIndiceChampCourant(int indice) {
		FocusNavigator.getInstance().component = indice >= 0 ? s1.tous().get(indice) : null;
	}

	/** The control after the one that has the focus, in the navigation order. */
	@Override
	public RenderHost getChampNavigableSuivant() {
		return s1.suivant(FocusNavigator.getInstance().component);
	}
}
