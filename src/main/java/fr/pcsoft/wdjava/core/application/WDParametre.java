package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

/** Parameters received by a procedure or a window. */
public final class WDParametre {

	private WDParametre() {
	}

	/**
	 * The parameter as the receiver keeps it: the value itself when passed by reference, else a copy
	 * of its current value (a number or a string).
	 */
	public static WDObjet traiterParametre(WDObjet valeur, int rang, boolean reference, int type) {
		if (reference || valeur == null) {
			return valeur;
		}
		if (!valeur.isNumerique()) {
			return new WDChaine(valeur.getString());
		}
		double nombre = valeur.getDouble();
		return nombre == Math.rint(nombre) ? new WDEntier8((long) nombre) : new WDReel(nombre);
	}
}
