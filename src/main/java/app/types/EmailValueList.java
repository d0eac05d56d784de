package app.types;

import app.text.objects.WDObjectFactory;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.ArrayList;

/**
 * One property of a runtime variable (the e-mail variable, the HTTP variable), named by the
 * variable's kind and the property's number and holding values of a type code: its value and,
 * for a list property, its entries read by index from 1 (an entry is made when first reached).
 * Kept in memory, as the runtime's native variable store is not part of the app.
 */
public class EmailValueList extends WDObjet {

	public final int kind;
	public final int property;
	public final int type;

	private final WDObjet value;
	private final ArrayList<WDObjet> entries = new ArrayList<WDObjet>();

	public EmailValueList(int kind, int property, int type) {
		this.kind = kind;
		this.property = property;
		this.type = type;
		this.value = WDObjectFactory.create(type);
	}

	@Override
	public String getString() {
		return value.getString();
	}

	@Override
	public double getDouble() {
		return value.getDouble();
	}

	@Override
	public long getLong() {
		return value.getLong();
	}

	@Override
	public boolean isNumerique() {
		return value.isNumerique();
	}

	@Override
	public void setValeur(WDObjet newValue) {
		value.setValeur(newValue);
	}

	/** Entry index (from 1) of the list, made empty of the property's type when first reached. */
	@Override
	public WDObjet get(int index) {
		if (index < 1) {
			WDErreurManager.a("Property " + property + " of variable " + kind + ": no element " + index);
		}
		while (entries.size() < index) {
			entries.add(WDObjectFactory.create(type));
		}
		return entries.get(index - 1);
	}

	/** Number of entries the list holds. */
	@Override
	public long getTotalCount() {
		return entries.size();
	}
}
