package ui.token;

import app.ui.format.PickerFormat;

import ui.token.text.TokenStrings;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * An edit field that takes its value from a picker: a click on it opens the date picker, or the
 * time picker in picker mode 3 (TokenClickListener), on its last value; the value picked becomes
 * its value and runs its modification event. It keeps its tokens (TokenStrings), read through its
 * PROP_JETON property (TokenValueProperty).
 */
public class ImeLabels extends WDChampSaisieSimple {

	/** Picker mode of a time field. */
	public static final int MODE_HEURE = 3;

	/** 3: the field takes a time, otherwise a date. */
	public int pickerMode;
	/** The date and time the picker opens on. */
	public PickerFormat pickerFormat = new PickerFormat();

	/** The field's tokens. */
	public final TokenStrings tokenStrings = new TokenStrings();

	private int etat;

	public ImeLabels() {
		// the value is picked, not typed
		T0.setFocusable(false);
		T0.setOnClickListener(new TokenClickListener(this));
	}

	/** The field's state: 0 active, other values read-only or greyed. */
	public int _getEtat() {
		return etat;
	}

	@Override
	public void setEtat(int etat) {
		this.etat = etat;
		super.setEtat(etat);
	}

	/** The value shows in the field; a date or a time is where the picker opens next. */
	@Override
	public void setValeur(WDObjet valeur) {
		super.setValeur(valeur);
		if (valeur instanceof WDDate) {
			pickerFormat.date = (WDDate) valeur;
		} else if (valeur instanceof WDHeure) {
			pickerFormat.time = (WDHeure) valeur;
		}
	}

	/** PROP_JETON (..Jeton): the field's tokens, an array of their texts. */
	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		return TokenPropertyMap.propertyIndex[propriete.ordinal()] == 5 ? new TokenValueProperty(this) : super.getProp(propriete);
	}

	/** The user picked a value: the field's modification event runs. */
	public void onValueChanged() {
		executer(this::modification);
	}
}
