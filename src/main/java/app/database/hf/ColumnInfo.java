package app.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier8;

/**
 * An item of a data file. As a value it is the item of the file's current record (the record
 * buffer): reading it reads the buffer, assigning it writes the buffer.
 */
public class ColumnInfo extends WDObjet {

	private final String name;
	private final String type;
	private final WDObjet value;

	/** An item of the type the engine gives: auto (automatic identifier), text, integer or boolean. */
	public ColumnInfo(String name, String type) {
		this.name = name;
		this.type = type;
		switch (type) {
			case "text":
				value = new WDChaine();
				break;
			case "boolean":
				value = new WDBooleen();
				break;
			default:
				value = new WDEntier8();
		}
	}

	public String getName() {
		return name;
	}

	/** Whether the engine assigns the item's value (automatic identifier). */
	boolean isAuto() {
		return type.equals("auto");
	}

	boolean isText() {
		return type.equals("text");
	}

	/** A value as the engine takes it for this item. */
	Object toEngine(WDObjet v) {
		switch (type) {
			case "text":
				return v.getString();
			case "boolean":
				return v.getBoolean();
			default:
				return v.getLong();
		}
	}

	/** The buffer's value as the engine takes it. */
	Object toEngine() {
		return toEngine(value);
	}

	/** Puts a value the engine gives into the buffer. */
	void fromEngine(Object v) {
		if (v instanceof Boolean) {
			value.setValeur((boolean) (Boolean) v);
		} else if (v instanceof Long) {
			value.setValeur((long) (Long) v);
		} else {
			value.setValeur(String.valueOf(v));
		}
	}

	/** Gives the buffer's item the initial value of its type. */
	void reset() {
		switch (type) {
			case "text":
				value.setValeur("");
				break;
			case "boolean":
				value.setValeur(false);
				break;
			default:
				value.setValeur(0L);
		}
	}

	/** The value the engine gives, as a value of this item's type (the buffer is not touched). */
	WDObjet toValue(Object v) {
		ColumnInfo copy = new ColumnInfo(name, type);
		copy.fromEngine(v);
		return copy.value;
	}

	@Override
	public WDObjet getValeur() {
		return value;
	}

	/** A copy of the item's current value. */
	@Override
	public WDObjet getClone() {
		return value.getClone();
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
	public boolean getBoolean() {
		return value.getBoolean();
	}

	@Override
	public boolean isNumerique() {
		return value.isNumerique();
	}

	@Override
	public void setValeur(WDObjet v) {
		value.setValeur(v);
	}
}
