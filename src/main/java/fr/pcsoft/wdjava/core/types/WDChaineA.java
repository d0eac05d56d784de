package fr.pcsoft.wdjava.core.types;

/** A string variable (the ANSI string type of generated code). */
public class WDChaineA extends WDChaine {

	public WDChaineA() {
	}

	public WDChaineA(String valeur) {
		super(valeur);
	}
}
