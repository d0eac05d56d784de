package fr.pcsoft.wdjava.ui.champs.zml;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.widget.RenderHost;

import d.a.a.z.h.ControlFrame;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.List;

/**
 * A multiline zone: a column of static rows, each holding its own controls. Its value is the
 * number of the selected row (1 for the first row added, 0 for none); a tap on a row selects it
 * and runs selectionLigne.
 */
public class WDZoneMultiligne extends RenderHost {

	/** The paint of the lines between the rows. */
	public final Paint c1 = new Paint();
	/** The frame of the selected row. */
	public ControlFrame d1;
	/** Options: bit 0 shows the selected row in its frame d1. */
	public int q0 = 1;

	private final List<LigneZMLStatique> lignes = new ArrayList<>();
	private final List<View> vuesLignes = new ArrayList<>();
	private int selection;
	/** The colour (a colour code) of the zone's texts whose colour is automatic. */
	private int couleurTexteAutomatique;

	/** A row of the zone: its height, its visibility and its controls. */
	public class LigneZMLStatique {

		/** The row's background colour code (-1: the zone's row frame). */
		public int m = -1;

		private int hauteur;
		private boolean visible = true;
		private final List<RenderHost> champs = new ArrayList<>();

		/** Starts the row's description: its controls are added to it after. */
		public void initialiserObjet() {
			champs.clear();
		}

		public void setHauteurInitiale(int hauteur) {
			this.hauteur = hauteur;
		}

		public void setVisibleInitial(boolean visible) {
			this.visible = visible;
		}

		public void ajouterChamp(RenderHost champ) {
			champs.add(champ);
		}
	}

	public WDZoneMultiligne() {
		e_2 = 0x61;
	}

	public void ajouterLigne(LigneZMLStatique ligne) {
		lignes.add(ligne);
	}

	/** The zone's event: the user selected a row. */
	public void selectionLigne() {
	}

	public void setCouleurTexteAutomatique(int couleur) {
		couleurTexteAutomatique = couleur;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		selection = valeur.getInt();
		rafraichir();
	}

	@Override
	public String getString() {
		return String.valueOf(selection);
	}

	@Override
	public double getDouble() {
		return selection;
	}

	@Override
	public boolean isNumerique() {
		return true;
	}

	@Override
	protected View creerVue(Context context) {
		LinearLayout colonne = new LinearLayout(context);
		colonne.setOrientation(LinearLayout.VERTICAL);
		GradientDrawable separateur = new GradientDrawable();
		separateur.setColor(c1.getColor());
		separateur.setSize(0, 1);
		colonne.setDividerDrawable(separateur);
		colonne.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		float densite = context.getResources().getDisplayMetrics().density;
		vuesLignes.clear();
		for (int n = 0; n < lignes.size(); n++) {
			LigneZMLStatique ligne = lignes.get(n);
			FrameLayout vueLigne = new FrameLayout(context);
			vueLigne.setVisibility(ligne.visible ? View.VISIBLE : View.GONE);
			for (RenderHost champ : ligne.champs) {
				champ.placer(vueLigne, largeur, ligne.hauteur);
			}
			int numero = n + 1;
			vueLigne.setOnClickListener(v -> {
				selection = numero;
				rafraichir();
				executer(this::selectionLigne);
			});
			colonne.addView(vueLigne, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(ligne.hauteur * densite)));
			vuesLignes.add(vueLigne);
		}
		return colonne;
	}

	/** Gives each row its background: the selected row's frame, the row's colour, or the zone's row frame. */
	@Override
	protected void majVue(View vue) {
		for (int n = 0; n < vuesLignes.size(); n++) {
			LigneZMLStatique ligne = lignes.get(n);
			Context context = vue.getContext();
			if (n + 1 == selection && (q0 & 1) != 0 && d1 != null) {
				vuesLignes.get(n).setBackground(d1.creerDrawable(context));
			} else if (ligne.m != -1) {
				vuesLignes.get(n).setBackground(new ColorDrawable(app.ui.color.ColorCodes.toArgb(ligne.m)));
			} else {
				vuesLignes.get(n).setBackground(cadreInterne != null ? cadreInterne.creerDrawable(context) : null);
			}
		}
	}
}
