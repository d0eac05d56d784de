package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A boolean variable: reads as 1 or 0. */
public class WDBooleen extends WDObjet {

	/** The value false. */
	public static final WDBooleen FAUX = new WDBooleen(false);

	private boolean valeur;

	public WDBooleen() {
	}

	public WDBooleen(boolean valeur) {
		this.valeur = valeur;
	}

	@Override
	public boolean getBoolean() {
		return valeur;
	}

	@Override
	public String getString() {
		return valeur ? "1" : "0";
	}

	@Override
	public double getDouble() {
		return valeur ? 1 : 0;
	}

	@Override
	public boolean isNumerique() {
		return true;
	}

	@Override
	public void setValeur(WDObjet value) {
		valeur = value.getBoolean();
	}

	@Override
	public void setValeur(boolean value) {
		valeur = value;
	}
}
