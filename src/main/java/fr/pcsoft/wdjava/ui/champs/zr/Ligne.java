package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.HashMap;
import java.util.Map;

/** A row of a looper: the record it shows and the value of each of its attributes and controls. */
public final class Ligne extends WDObjet {

	final long enregistrement;
	private final Map<String, WDObjet> valeurs = new HashMap<>();

	Ligne(long enregistrement) {
		this.enregistrement = enregistrement;
	}

	void put(String nom, WDObjet valeur) {
		valeurs.put(nom.toLowerCase(), valeur);
	}

	/** The value of the attribute or control of this name in the row. */
	@Override
	public WDObjet get(String nom) {
		return valeurs.get(nom.toLowerCase());
	}
}
