package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A 16-bit integer variable. */
public class WDEntier2 extends WDEntier8 {

	public WDEntier2() {
	}

	public WDEntier2(long valeur) {
		super(valeur);
	}

	public WDEntier2(WDObjet valeur) {
		super(valeur.getLong());
	}

	@Override
	protected long bound(long value) {
		return (short) value;
	}
}
