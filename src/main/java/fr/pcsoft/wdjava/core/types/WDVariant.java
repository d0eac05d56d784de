package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A variant: holds a value of any type (NULL at first) and reads as that value. */
public class WDVariant extends WDObjet {

	private WDObjet valeur = WDObjet.NULL;

	public WDVariant() {
	}

	public WDVariant(WDObjet valeur) {
		setValeur(valeur);
	}

	@Override
	public WDObjet getValeur() {
		return valeur;
	}

	@Override
	public String getString() {
		return valeur.getString();
	}

	@Override
	public double getDouble() {
		return valeur.getDouble();
	}

	@Override
	public boolean isNumerique() {
		return valeur.isNumerique();
	}

	@Override
	public boolean isValeurNull() {
		return valeur.isValeurNull();
	}

	@Override
	public WDObjet get(int index) {
		return valeur.get(index);
	}

	@Override
	public WDObjet getElement(String name, boolean throwError) {
		return valeur.getElement(name, throwError);
	}

	@Override
	public void setValeur(WDObjet value) {
		WDObjet held = value == null ? WDObjet.NULL : value.getValeur();
		valeur = held == WDObjet.NULL || held.isVariableInterne() ? held : held.getClone();
	}
}
