package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/** What a called procedure that returns nothing gives back: reading its value is the runtime's error. */
public class WDVoid extends WDObjet {

	/** The name of the procedure that returned nothing. */
	public final String procedureName;

	public WDVoid(String procedureName) {
		this.procedureName = procedureName;
	}

	@Override
	public WDObjet getValeur() {
		WDErreurManager.a(procedureName + " returns no value");
		return null;
	}

	@Override
	public String getString() {
		return getValeur().getString();
	}
}
