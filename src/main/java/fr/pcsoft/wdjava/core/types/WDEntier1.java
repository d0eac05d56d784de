package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A 8-bit integer variable. */
public class WDEntier1 extends WDEntier8 {

	public WDEntier1() {
	}

	public WDEntier1(long valeur) {
		super(valeur);
	}

	public WDEntier1(WDObjet valeur) {
		super(valeur.getLong());
	}

	@Override
	protected long bound(long value) {
		return (byte) value;
	}
}
