package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.ClipData;
import android.content.Context;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.graphics.drawable.ColorDrawable;

import app.database.hf.DatasourceConfig;
import app.render.source.RenderSource;
import app.runtime.core.ui.control.RenderingMode;
import app.ui.actionbar.ActionBarVisibilityControl;
import app.ui.gesture.HideActionBarOnScrollGestureDetector;
import app.ui.color.ColorCodes;
import app.widget.RenderHost;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

import java.util.ArrayList;
import java.util.List;

/**
 * A looper filled from a data file: one row per record of the file (within its filter), in the
 * order of its browse item. Attributes and controls bound to the file's items show the record's
 * values. A tap makes the row's record the file's current record and runs selectionLigne; a long
 * press opens the looper's context menu on that row; dragging a row onto another moves it there
 * and runs modification.
 */
public class WDZoneRepeteeFichierEnMemoire extends RenderHost implements ActionBarVisibilityControl, RenderSource {

	/** Listening to the user's actions. */
	public boolean j1;
	public boolean i1;
	public boolean r1;
	public boolean h1;
	public int D1;
	public String O1 = "";
	public final Dimension X0 = new Dimension();

	private String fichier;
	private String rubriqueParcours;
	private int hauteurLigne;
	private int modeDeplacement;
	private final List<WDAttributZR> attributs = new ArrayList<>();
	private final List<RenderHost> champs = new ArrayList<>();
	private final List<String> nomsChamps = new ArrayList<>();
	private final List<Ligne> lignes = new ArrayList<>();
	private int courante = -1;
	private Adaptateur adaptateur;
	private boolean scrollRapide;
	private int epaisseurSeparateur;
	private int couleurSeparateur;
	private int couleurFond;
	private int couleurSelection;
	/** Slides the window's action bar out of sight while the rows scroll down (when the bar asks it). */
	private HideActionBarOnScrollGestureDetector masqueBarre;

	/** Number of rows shown at most (b). */
	public static final class Dimension {
		private int max;

		public void b(int max) {
			this.max = max;
		}
	}

	/** The row's event: runs for each row shown. */
	public void affichageLigne() {
	}

	/** The row's event: a row was chosen. */
	public void selectionLigne() {
	}

	/** The looper's event: its rows were changed by the user. */
	public void modification() {
	}

	public void setSourceRemplissage(String fichier, String rubriqueParcours, String a, String b, boolean c, String d, boolean e) {
		this.fichier = fichier;
		this.rubriqueParcours = rubriqueParcours;
	}

	public void setParamAffichage(int a, int b, int colonnes, int largeurLigne, int hauteurLigne) {
		this.hauteurLigne = hauteurLigne;
	}

	public void setScrollRapide(boolean rapide, Object options) {
		scrollRapide = rapide;
	}

	/** Swiping a row shows the actions named here: rows of a looper without actions don't swipe. */
	public void setSwipe(int mode, String gauche, boolean a, boolean b, String droite, boolean c, boolean d) {
	}

	/** Lines between columns: a looper of one column of rows has none. */
	public void setStyleSeparateurVerticaux(boolean visible, int couleur) {
	}

	/** The line between rows: its thickness and colour. */
	public void setStyleSeparateurHorizontaux(int epaisseur, int couleur) {
		epaisseurSeparateur = epaisseur;
		couleurSeparateur = ColorCodes.toArgb(couleur);
	}

	/** Background of the rows (the 4th colour is the selected row's). */
	public void setCouleurCellule(int fond, int fondAlterne, int texte, int fondSelection, int texteSelection) {
		couleurFond = ColorCodes.toArgb(fond);
		couleurSelection = ColorCodes.toArgb(fondSelection);
	}

	/** 0: rows cannot be moved; otherwise a row is moved by dragging it. */
	public void setDeplacementParDnd(int mode) {
		modeDeplacement = mode;
	}

	public void ajouterAttributZR(WDAttributZR attribut) {
		attribut.zone = this;
		attributs.add(attribut);
	}

	public void ajouterChamp(String nom, RenderHost champ) {
		champ.setPere(getFenetreMere());
		if (champ instanceof WDChampImage) {
			((WDChampImage) champ).A0 = new WDChampImage.Source(this);
		}
		nomsChamps.add(nom);
		champs.add(champ);
	}

	/** Each control bound to an item and not shown by an attribute gets an attribute of its own. */
	public void creerAttributAuto() {
		for (int n = 0; n < champs.size(); n++) {
			if (liaison(champs.get(n)) != null && attributDe(champs.get(n)) == null) {
				WDAttributZR attribut = new WDAttributZR();
				attribut.n = nomsChamps.get(n);
				String[] liaison = liaison(champs.get(n));
				attribut.setLiaisonFichier(liaison[0], liaison[1]);
				attribut.setChampAssocie(champs.get(n));
				ajouterAttributZR(attribut);
			}
		}
	}

	private WDAttributZR attributDe(RenderHost champ) {
		for (WDAttributZR attribut : attributs) {
			if (attribut.champAssocie == champ) {
				return attribut;
			}
		}
		return null;
	}

	private static String[] liaison(RenderHost champ) {
		return champ.getLiaisonFichier();
	}

	/** Fills the looper again from its file, and shows it. */
	public void remplir() {
		lignes.clear();
		DatasourceConfig source = WDHF_Manager.a(fichier);
		for (long enregistrement : source.browse(rubriqueParcours)) {
			Ligne ligne = new Ligne(enregistrement);
			for (WDAttributZR attribut : attributs) {
				if (attribut.rubrique != null) {
					ligne.put(attribut.n, source.readValue(enregistrement, attribut.rubrique));
				}
			}
			lignes.add(ligne);
		}
		courante = lignes.isEmpty() ? -1 : Math.min(Math.max(courante, 0), lignes.size() - 1);
		for (int n = 0; n < lignes.size(); n++) {
			int memo = courante;
			courante = n;
			executer(this::affichageLigne);
			courante = memo;
		}
		if (adaptateur != null) {
			adaptateur.notifyDataSetChanged();
		}
	}

	Ligne getLigneCourante() {
		return courante >= 0 && courante < lignes.size() ? lignes.get(courante) : null;
	}

	void rafraichirLigne(Ligne ligne) {
		if (adaptateur != null) {
			adaptateur.notifyDataSetChanged();
		}
	}

	/** Makes the row (1 to the row count) the current one and its record the file's current record. */
	public void selectionner(int indice) {
		courante = indice - 1;
		WDHF_Manager.a(fichier).read(lignes.get(courante).enregistrement);
	}

	/** Moves a row (1 to the row count) to another place, then runs modification. */
	public void deplacerLigne(int depuis, int vers) {
		lignes.add(vers - 1, lignes.remove(depuis - 1));
		courante = vers - 1;
		if (adaptateur != null) {
			adaptateur.notifyDataSetChanged();
		}
		executer(this::modification);
	}

	/** The row of this number, or the current row when given the looper itself. */
	@Override
	public WDObjet get(WDObjet indice) {
		return indice == this ? getLigneCourante() : get(indice.getInt());
	}

	@Override
	public WDObjet get(int indice) {
		return lignes.get(indice - 1);
	}

	/** The looper's value: the current row's number. */
	@Override
	public String getString() {
		return String.valueOf(courante + 1);
	}

	@Override
	public double getDouble() {
		return courante + 1;
	}

	@Override
	public boolean isNumerique() {
		return true;
	}

	@Override
	public WDObjet getProp(EWDPropriete property) {
		return property == EWDPropriete.PROP_OCCURRENCE ? new WDEntier4(lignes.size()) : super.getProp(property);
	}

	@Override
	protected View creerVue(Context context) {
		ListView liste = new ListView(context);
		liste.setFastScrollEnabled(scrollRapide);
		liste.setDivider(new ColorDrawable(couleurSeparateur));
		liste.setDividerHeight(epaisseurSeparateur);
		liste.setBackgroundColor(couleurFond);
		liste.setSelector(new ColorDrawable(couleurSelection));
		adaptateur = new Adaptateur();
		liste.setAdapter(adaptateur);
		liste.setOnItemClickListener((parent, view, position, id) -> {
			if (j1) {
				selectionner(position + 1);
				executer(this::selectionLigne);
			}
		});
		liste.setOnItemLongClickListener((parent, view, position, id) -> {
			selectionner(position + 1);
			if (modeDeplacement != 0) {
				view.startDragAndDrop(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), position + 1, 0);
			}
			return ouvrirMenuContextuel();
		});
		liste.setOnTouchListener((vue, event) -> {
			if (masqueBarre != null) {
				masqueBarre.onTouchEvent(event);
			}
			return false;
		});
		remplir();
		return liste;
	}

	/** The value of a row's attribute (both counted from 0; the attributes in the order they were added). */
	@Override
	public WDObjet getValueAt(int columnIndex, int rowIndex) {
		return lignes.get(rowIndex).get(attributs.get(columnIndex).n);
	}

	/** The looper draws its controls once per row. */
	@Override
	public RenderingMode getRenderingMode() {
		return RenderingMode.LIGNES;
	}

	/** A shown looper scrolls its rows: it can slide the window's action bar. */
	@Override
	public boolean isActionBarVisiblityControlEnabled() {
		return isVisible();
	}

	@Override
	public void setHideActionBarOnScrollGestureDetector(HideActionBarOnScrollGestureDetector scrollGestureHandler) {
		masqueBarre = scrollGestureHandler;
	}

	@Override
	public void setNestedScrollingEnabled(boolean enabled) {
		View vue = getVue();
		if (vue != null) {
			vue.setNestedScrollingEnabled(enabled);
		}
	}

	/** The rows' views: each row shows its controls with the row's values. */
	private final class Adaptateur extends BaseAdapter {

		@Override
		public int getCount() {
			return lignes.size();
		}

		@Override
		public Object getItem(int position) {
			return lignes.get(position);
		}

		@Override
		public long getItemId(int position) {
			return lignes.get(position).enregistrement;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Context context = parent.getContext();
			FrameLayout vueLigne = new FrameLayout(context);
			float densite = context.getResources().getDisplayMetrics().density;
			vueLigne.setMinimumHeight(Math.round(hauteurLigne * densite));
			Ligne ligne = lignes.get(position);
			for (int n = 0; n < champs.size(); n++) {
				RenderHost champ = champs.get(n);
				WDAttributZR attribut = attributDe(champ);
				WDObjet valeur = ligne.get(attribut != null ? attribut.n : nomsChamps.get(n));
				if (valeur != null) {
					champ.setValeur(valeur);
				}
				champ.placerCopie(vueLigne);
			}
			vueLigne.setOnDragListener((vue, event) -> {
				if (event.getAction() == DragEvent.ACTION_DROP && event.getLocalState() instanceof Integer) {
					deplacerLigne((Integer) event.getLocalState(), position + 1);
				}
				return modeDeplacement != 0;
			});
			return vueLigne;
		}
	}
}
