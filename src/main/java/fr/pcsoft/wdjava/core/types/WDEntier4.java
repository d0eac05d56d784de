package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A 32-bit integer variable. */
public class WDEntier4 extends WDEntier8 {

	public WDEntier4() {
	}

	public WDEntier4(long valeur) {
		super(valeur);
	}

	public WDEntier4(WDObjet valeur) {
		super(valeur.getLong());
	}

	@Override
	protected long bound(long value) {
		return (int) value;
	}
}
