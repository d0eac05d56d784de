package app.bridge;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;

/** Redisplays a looper: its rows are read again from its file. */
public final class LooperDisplay {

	private LooperDisplay() {
	}

	public static void refresh(WDObjet zone) {
		((WDZoneRepeteeFichierEnMemoire) zone).remplir();
	}

	/** The mode (how the current row is kept) comes from the generated code as it stands. */
	public static void refresh(WDObjet zone, WDChaineU mode) {
		refresh(zone);
	}
}
