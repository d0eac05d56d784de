package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

/** A string variable. */
public class WDChaine extends WDObjet {

	protected String valeur;

	/** The string type's code (TextConverter names 16 with the other text types; WDObjectFactory.create makes one). */
	public static int a() {
		return 16;
	}

	public WDChaine() {
		this("");
	}

	public WDChaine(String valeur) {
		this.valeur = valeur != null ? valeur : "";
	}

	@Override
	public String getString() {
		return valeur;
	}

	@Override
	public void setValeur(WDObjet value) {
		valeur = value.getString();
	}

	@Override
	public void setValeur(String value) {
		valeur = value != null ? value : "";
	}

	@Override
	public boolean getBoolean() {
		return !valeur.isEmpty() && super.getBoolean();
	}

	/**
	 * The string read as a number, written as BigDecimal reads it: blanks dropped, a decimal comma
	 * taken as a point; zero when the string holds no number.
	 */
	public String g() {
		try {
			return new BigDecimal(valeur.trim().replace(" ", "").replace(',', '.')).toPlainString();
		} catch (NumberFormatException e) {
			return BigDecimal.valueOf(getDouble()).toPlainString();
		}
	}
}
