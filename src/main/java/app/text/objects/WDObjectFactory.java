package app.text.objects;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVariant;

/** Makes the runtime's value variables: by type code, or holding a given Java value. */
public final class WDObjectFactory {

	private WDObjectFactory() {
	}

	/** A new variable of the type with this code (8: 4-byte integer, 16: string, 24: date, 31: variant). */
	public static WDObjet create(int typeCode) {
		switch (typeCode) {
		case 8:
			return new WDEntier4();
		case 16:
			return new WDChaine();
		case 24:
			return new WDDate();
		case 31:
			return new WDVariant();
		default:
			WDErreurManager.a("No value type has the code " + typeCode);
			return null;
		}
	}

	/** A string variable holding the text. */
	public static WDObjet create(String value) {
		return new WDChaine(value);
	}

	public static WDObjet createBoolean(boolean value) {
		return new WDBooleen(value);
	}

	public static WDObjet createInteger(int value) {
		return new WDEntier4(value);
	}

	public static WDObjet createLong(long value) {
		return new WDEntier8(value);
	}

	public static WDObjet createDouble(double value) {
		return new WDReel(value);
	}
}
