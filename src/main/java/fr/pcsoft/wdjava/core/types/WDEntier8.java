package fr.pcsoft.wdjava.core.types;

import app.wd.types.NumericValue;
import fr.pcsoft.wdjava.core.WDObjet;

/** An integer variable; the narrower integer types keep their value within their bounds. */
public class WDEntier8 extends WDObjet implements NumericValue {

	protected long valeur;

	public WDEntier8() {
	}

	public WDEntier8(long valeur) {
		this.valeur = bound(valeur);
	}

	/** The value as this type stores it. */
	protected long bound(long value) {
		return value;
	}

	@Override
	public String getString() {
		return Long.toString(valeur);
	}

	@Override
	public long getLong() {
		return valeur;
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
	public void setValeur(WDObjet value) {
		valeur = bound(value.getLong());
	}

	@Override
	public void setValeur(int value) {
		valeur = bound(value);
	}

	@Override
	public void setValeur(long value) {
		valeur = bound(value);
	}
}
