package app.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier8;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * An item of a data file. As a value it is the item of the file's current record (the record
 * buffer): reading it reads the buffer, assigning it writes the buffer.
 */
public class ColumnInfo extends WDObjet {

	private final String name;
	private final String type;
	private final WDObjet value;

	/** The item's description as SQL sees it: type code (2 text, 24 integer, 37 boolean, 7 real, 11 time, 14 date, 34 timestamp, 41 decimal), size. */
	public int dataType;
	public int size = 0;
	/** Key kind: 0 none, 1 unique key, 2 key with duplicates. */
	public int kind = 0;
	public int count = 0;
	public int limit = 0;
	public boolean enabled = true;
	public boolean optional = false;
	public boolean flagged = false;
	public boolean nullable = true;
	public boolean unsigned = false;
	public Object defaultValue = null;
	public String caption = "";
	/** Named options of the item (from its description). */
	public final LinkedHashMap<String, Boolean> options = new LinkedHashMap<>();
	/** The items a composite key is made of, by name (empty: not a composite key). */
	public final LinkedHashMap<String, Object> columns = new LinkedHashMap<>();
	/** The file the item belongs to, and its place among the file's items (the index of its value in a row). */
	public DatasourceConfig owner = null;
	public int columnIndex = 0;

	/** The positions saved on this item as a key (DatasourceConfig.getPosition): their records by position number. */
	public final KeyIndex index = new KeyIndex();

	/** The value the file is filtered on for this item (DatasourceConfig.setColumnValue), null when none. */
	public WDObjet boundValue = null;

	/** Set when the item's file was closed with its context. */
	boolean released = false;

	/** The positions saved on a key. */
	public static final class KeyIndex {
		public final java.util.HashMap<Integer, Long> entries = new java.util.HashMap<>();
	}

	/** Whether the item's file was closed with its context (the item is no longer the file's). */
	public boolean isReleased() {
		return released;
	}

	/** The item's number in its file (from 0). */
	public int getId() {
		return columnIndex;
	}

	/** An item known by its name only, as a description gives it (an integer until its type is known). */
	public ColumnInfo(String name) {
		this(name, "integer");
	}

	/** An item of the type the engine gives: auto (automatic identifier), text, integer or boolean. */
	public ColumnInfo(String name, String type) {
		this.name = name;
		this.type = type;
		dataType = type.equals("text") ? 2 : type.equals("boolean") ? 37 : 24;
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

	/** The name for SQL text: quoted by the formatter when asked (and a formatter is given). */
	public String toSql(boolean quoted, QueryFormatter formatter) {
		return quoted && formatter != null ? formatter.wrapIdentifier(name) : name;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setOption(String option, boolean value) {
		options.put(option, value);
	}

	/** Whether the item has a key (unique or with duplicates). */
	public boolean isIndexed() {
		return kind != 0;
	}

	/** Whether the item is a composite key, made of other items. */
	public boolean isComposite() {
		return !columns.isEmpty();
	}

	/** The names of the items a composite key is made of. */
	public Iterator componentNames() {
		return columns.keySet().iterator();
	}

	/** The values, in a row of the file, of the items this composite key is made of. */
	public Object[] getComponentValues(Object[] row) {
		Object[] values = new Object[columns.size()];
		int i = 0;
		for (String component : columns.keySet()) {
			values[i++] = row[owner.findColumn(component).columnIndex];
		}
		return values;
	}

	public boolean isString() {
		return dataType == 2;
	}

	public boolean isUnicodeString() {
		return dataType == 39;
	}

	/** Whether the type code is a number (booleans included), as SQL writes it without quotes. */
	public boolean isNumeric() {
		switch (dataType) {
			case 3: case 4: case 5: case 6: case 7: case 9: case 17: case 24: case 25: case 26: case 27:
			case 36: case 37: case 38: case 41:
				return true;
			default:
				return false;
		}
	}

	/** The largest value of the item's type (integers: 64-bit). */
	public Number getMaxValue() {
		return isReal() ? (Number) Double.MAX_VALUE : (Number) Long.MAX_VALUE;
	}

	/** The smallest value of the item's type (integers: 64-bit). */
	public Number getMinValue() {
		return isReal() ? (Number) (-Double.MAX_VALUE) : (Number) Long.MIN_VALUE;
	}

	private boolean isReal() {
		return dataType == 6 || dataType == 7 || dataType == 17 || dataType == 41;
	}

	/** Whether the engine assigns the item's value (automatic identifier, the file's primary key). */
	public boolean isAuto() {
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
			value.setValeur((Boolean) v);
		} else if (v instanceof Long) {
			value.setValeur((Long) v);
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
