package fr.pcsoft.wdjava.core.types;

/** A string variable (the Unicode string type of generated code). */
public class WDChaineU extends WDChaine {

	public WDChaineU() {
	}

	public WDChaineU(String valeur) {
		super(valeur);
	}
}
