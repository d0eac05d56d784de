package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;

import app.resources.AssetLoader;
import app.widget.RenderHost;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.List;

/**
 * A switch control: its options (WDCaseACocher) laid out in columns, each a switch. Its value holds
 * one bit per option (bit 0 for the first): a single switch's value is 1 on, 0 off. The user's
 * toggle runs modification.
 */
public class WDInterrupteur extends RenderHost {

	public boolean X0;
	public boolean W0;
	public boolean r;
	public boolean f1;
	/** Where insertOption puts an option among the others (-1: after the last). */
	public int Z0 = -1;

	private final List<WDCaseACocher> options = new ArrayList<>();
	private int nombreColonnes = 1;
	private int valeur;
	private Drawable pouce;

	/** The control's event: the user toggled an option. */
	public void modification() {
	}

	/** Adds an option at this place among the options (-1: after the last). */
	public void insertOption(WDCaseACocher option, int position) {
		option.setPere(this);
		options.add(position < 0 || position > options.size() ? options.size() : position, option);
	}

	public void setNombreColonne(int colonnes) {
		nombreColonnes = Math.max(colonnes, 1);
	}

	/** Gives each option its place in the control: in columns, row after row, sharing its size. */
	public void positionnerOptions() {
		int lignes = (options.size() + nombreColonnes - 1) / nombreColonnes;
		for (int n = 0; n < options.size(); n++) {
			WDCaseACocher option = options.get(n);
			option.setPositionInitiale(n % nombreColonnes * largeur / nombreColonnes, n / nombreColonnes * hauteur / Math.max(lignes, 1));
			option.setTailleInitiale(largeur / nombreColonnes, hauteur / Math.max(lignes, 1));
		}
	}

	/** The image of the options' switches: it becomes their thumb. */
	public void setImage(String image) {
		pouce = AssetLoader.loadImage(image);
		rafraichir();
	}

	@Override
	public void setValeur(WDObjet valeur) {
		this.valeur = valeur.getInt();
		rafraichir();
	}

	@Override
	public void setValeurInitiale(String valeur) {
		super.setValeurInitiale(valeur);
		setValeur(valeur);
	}

	@Override
	public String getString() {
		return String.valueOf(valeur);
	}

	@Override
	public double getDouble() {
		return valeur;
	}

	@Override
	public boolean isNumerique() {
		return true;
	}

	@Override
	protected View creerVue(Context context) {
		FrameLayout vue = new FrameLayout(context);
		for (WDCaseACocher option : options) {
			option.placerCopie(vue);
		}
		return vue;
	}

	/** Shows each option's bit on its switch; a toggle by the user changes the bit and runs modification. */
	@Override
	protected void majVue(View vue) {
		FrameLayout groupe = (FrameLayout) vue;
		for (int n = 0; n < groupe.getChildCount(); n++) {
			Switch interrupteur = (Switch) groupe.getChildAt(n);
			int bit = 1 << n;
			if (pouce != null) {
				interrupteur.setThumbDrawable(pouce.getConstantState().newDrawable());
			}
			interrupteur.setOnCheckedChangeListener(null);
			interrupteur.setChecked((valeur & bit) != 0);
			// a greyed control lets a touch through to what holds it (a looper's row)
			interrupteur.setEnabled(vue.isEnabled());
			interrupteur.setClickable(vue.isEnabled());
			interrupteur.setFocusable(false);
			interrupteur.setOnCheckedChangeListener((CompoundButton bouton, boolean coche) -> {
				valeur = coche ? valeur | bit : valeur & ~bit;
				executer(this::modification);
			});
		}
	}
}
