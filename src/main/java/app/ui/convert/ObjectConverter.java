package app.ui.convert;

import app.text.error.ResourceFault;
import app.text.error.TextFault;

import fr.pcsoft.wdjava.core.WDObjet;

/** Gives the object of the interface that a value of the generated code designates. */
public final class ObjectConverter {

	private ObjectConverter() {
	}

	/**
	 * The value as an object of the type: the value itself, or the object it holds (a variable
	 * that refers to a control).
	 *
	 * @throws ResourceFault when the value designates nothing
	 * @throws TextFault when it designates an object of another type
	 */
	public static <T> T convert(WDObjet value, Class<T> type) throws TextFault, ResourceFault {
		if (value == null || value.isValeurNull()) {
			throw new ResourceFault("No object is given where a " + type.getSimpleName() + " is expected");
		}
		T objet = value.checkType(type);
		if (objet == null) {
			objet = value.getValeur().checkType(type);
		}
		if (objet == null) {
			throw new TextFault("A " + value.getNomType() + " is given where a " + type.getSimpleName() + " is expected");
		}
		return objet;
	}
}
