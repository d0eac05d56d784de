package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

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

	/** Name of the charset the string's text goes out in (a body part, a request): Java strings are sent in UTF-8. */
	public String B() {
		return StandardCharsets.UTF_8.name();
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
