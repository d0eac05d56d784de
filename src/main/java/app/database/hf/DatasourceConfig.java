package app.database.hf;

import app.calendar.labels.StringUtils;
import app.database.hf.query.RequestDatasource;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A data file of the analysis, open in a data engine: its items, which hold the record buffer
 * (the values of the current record), the current record's number and the found flag of the
 * last seek or read. WDHF_Manager's record functions act on it; a looper bound to the file fills
 * itself with browse, readValue, read and count.
 */
public class DatasourceConfig extends WDObjet {

	private final String name;
	private final WDHF hf;
	private final List<ColumnInfo> columns = new ArrayList<>();
	private long current;
	private boolean found;
	private boolean outOfRange;
	/** The file's description (from a connection description): caption, descriptor, marked, extra. */
	public String caption = "";
	public String descriptor = null;
	public boolean marked = false;
	public String extra = null;

	/** A file known by its description only (its items are added to it), open in no engine. */
	public DatasourceConfig(String name) {
		this.name = name;
		this.hf = null;
	}

	/** The file of this name in the engine's analysis. */
	public DatasourceConfig(String name, WDHF hf) {
		this.name = name;
		this.hf = hf;
		String[] names = hf.jniHListeRubrique(hf.c_4, name);
		String[] types = hf.jniHTypeRubrique(hf.c_4, name);
		for (int i = 0; i < names.length; i++) {
			addColumn(new ColumnInfo(names[i], types[i]));
		}
	}

	public String getName() {
		return name;
	}

	/** Adds an item to the file, after the others. */
	public void addColumn(ColumnInfo column) {
		column.owner = this;
		column.columnIndex = columns.size();
		columns.add(column);
	}

	/** The file's items by name, in their order. */
	public LinkedHashMap<String, ColumnInfo> getColumns() {
		LinkedHashMap<String, ColumnInfo> map = new LinkedHashMap<>();
		for (ColumnInfo column : columns) {
			map.put(column.getName(), column);
		}
		return map;
	}

	/** Whether one of the file's items is a composite key. */
	public boolean hasCompositeKeys() {
		for (ColumnInfo column : columns) {
			if (column.isComposite()) {
				return true;
			}
		}
		return false;
	}

	/** The name for SQL text: quoted by the formatter when asked (and a formatter is given). */
	public String toSql(boolean quoted, QueryFormatter formatter) {
		return quoted && formatter != null ? formatter.wrapIdentifier(name) : name;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setDescriptor(String descriptor) {
		this.descriptor = descriptor;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	/** A name as lookups compare it: case and accents ignored. */
	static String key(String name) {
		return StringUtils.normalize(name).toLowerCase(Locale.ROOT);
	}

	/** The item of this name (case and accents ignored), null when the file has none. */
	public ColumnInfo findColumn(String item) {
		String wanted = key(item);
		for (ColumnInfo column : columns) {
			if (key(column.getName()).equals(wanted)) {
				return column;
			}
		}
		return null;
	}

	/** The item of this name (case and accents ignored) of the current record. */
	public ColumnInfo getRubriqueSansCasseNiAccent(String item) {
		ColumnInfo column = findColumn(item);
		if (column == null) {
			WDErreurManager.a("data file " + name + " has no item " + item);
		}
		return column;
	}

	/**
	 * Reads the first record, in the item's order, whose item equals the value (exact) or starts
	 * with it ignoring case; the file's filter does not apply. Found: it is the current record.
	 */
	public boolean seek(String item, WDObjet value, boolean exact) {
		ColumnInfo column = getRubriqueSansCasseNiAccent(item);
		long record = hf.jniHRecherche(hf.c_4, name, column.getName(), column.toEngine(value), exact);
		found = record != 0 && load(record);
		return found;
	}

	/** Whether the last seek or read found its record. */
	public boolean isFound() {
		return found;
	}

	public void setFound(boolean found) {
		this.found = found;
	}

	/** Set when a read went past the last (or before the first) record. */
	public void setOutOfRange(boolean outOfRange) {
		this.outOfRange = outOfRange;
	}

	/** Whether the last read went out of the records. */
	public boolean isEndReached() {
		return outOfRange;
	}

	/** Gives the buffer's items (those named, comma-separated, or all when none is) their initial value; no record is current. */
	public void reset(String items) {
		if (items.trim().isEmpty()) {
			columns.forEach(ColumnInfo::reset);
		} else {
			for (String item : items.split(",")) {
				getRubriqueSansCasseNiAccent(item.trim()).reset();
			}
		}
		current = 0;
	}

	/** Adds the buffer as a new record, which becomes the current record; the buffer gets its automatic identifier. */
	public void add() {
		long record = hf.jniHAjoute(hf.c_4, name, bufferValues());
		if (record == 0) {
			WDErreurManager.a("data file " + name + ": " + hf.d(1070));
		}
		load(record);
	}

	/** Writes the buffer into the record of this number (0: the current record). */
	public void modify(long record) {
		long target = record != 0 ? record : current;
		if (target == 0) {
			WDErreurManager.a("data file " + name + ": no current record to modify");
		}
		if (!hf.jniHModifie(hf.c_4, name, target, bufferValues())) {
			WDErreurManager.a("data file " + name + ": " + hf.d(1070));
		}
		current = target;
	}

	/** Keeps the records whose text item starts with the value (ignoring case), or whose other item equals it. */
	public String filter(String item, WDObjet value) {
		ColumnInfo column = getRubriqueSansCasseNiAccent(item);
		int mode = column.isText() ? WDHF.FILTRE_COMMENCE : WDHF.FILTRE_EGAL;
		hf.jniHFiltre(hf.c_4, name, column.getName(), mode, column.toEngine(value), null);
		return column.getName();
	}

	/** Keeps the records whose item equals low (no high), or lies between low and high. */
	public String filter(String item, WDObjet low, WDObjet high) {
		ColumnInfo column = getRubriqueSansCasseNiAccent(item);
		if (high == null) {
			hf.jniHFiltre(hf.c_4, name, column.getName(), WDHF.FILTRE_EGAL, column.toEngine(low), null);
		} else {
			hf.jniHFiltre(hf.c_4, name, column.getName(), WDHF.FILTRE_INTERVALLE, column.toEngine(low), column.toEngine(high));
		}
		return column.getName();
	}

	/** The numbers of the records within the file's filter, in the item's order ("": record order). */
	public long[] browse(String item) {
		return hf.jniHParcours(hf.c_4, name, item.isEmpty() ? "" : getRubriqueSansCasseNiAccent(item).getName());
	}

	/** The value of an item in the record of this number; the buffer is not touched. */
	public WDObjet readValue(long record, String item) {
		ColumnInfo column = getRubriqueSansCasseNiAccent(item);
		Object[] values = hf.jniHLit(hf.c_4, name, record);
		if (values == null) {
			WDErreurManager.a("data file " + name + ": no record " + record);
		}
		return column.toValue(values[columns.indexOf(column)]);
	}

	/** Reads the record of this number into the buffer: found, it is the current record. */
	public boolean read(long record) {
		found = load(record);
		return found;
	}

	/** The number of records within the file's filter. */
	public long count() {
		return hf.jniHNbEnr(hf.c_4, name);
	}

	private boolean load(long record) {
		Object[] values = hf.jniHLit(hf.c_4, name, record);
		if (values == null) {
			return false;
		}
		for (int i = 0; i < values.length; i++) {
			columns.get(i).fromEngine(values[i]);
		}
		current = record;
		return true;
	}

	private Object[] bufferValues() {
		Object[] values = new Object[columns.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = columns.get(i).toEngine();
		}
		return values;
	}

	// Browsing a file in a key's order, as a list bound to the file (app.grid.rows) does it: the
	// records of the browse are read from the engine in the key's order, within the filter.

	/** Positions saved on all files, by number: the file, the key and the record. */
	private static final Map<Integer, Object[]> POSITIONS = new HashMap<>();
	private static int lastPosition = 0;

	/** The records of the browse in its key's order, null before one starts; its key; the file's mode. */
	private long[] order;
	private ColumnInfo orderKey;
	private int mode = 0;

	/** The file's first item, its default key (its automatic identifier). */
	public ColumnInfo getDefaultColumn() {
		return columns.isEmpty() ? null : columns.get(0);
	}

	/** Whether the engine opens the file in this mode (kept as the file's mode); the password changes nothing here. */
	public boolean isReady(String password, int mode) {
		try {
			count();
		} catch (RuntimeException e) {
			return false;
		}
		this.mode = mode;
		return true;
	}

	/** The mode the file was opened in (isReady). */
	public int getMode() {
		return mode;
	}

	/** Whether the file is a query's result rather than a data file. */
	public boolean isRequete() {
		return this instanceof RequestDatasource;
	}

	/** Whether the file's records come page by page as the engine reads them: a query's do, a data file's are all at hand. */
	public boolean isLazy() {
		return isRequete();
	}

	/** The engine that reads the file, as its driver. */
	public WDHF getDriver() {
		return hf;
	}

	/** The file as its driver knows it: its name. */
	public String getHandle() {
		return name;
	}

	/** The number of records within the file's filter (the options change nothing here). */
	public long getCount(int mode, String items, Object value, boolean options) {
		return count();
	}

	/** Filters the file on the item's value (mode: 1 equal, 2 starting with); the item keeps the value as its bound value. */
	public void setColumnValue(ColumnInfo column, int mode, WDObjet value) {
		column.boundValue = value.getClone();
		hf.jniHFiltre(hf.c_4, name, column.getName(), mode, column.toEngine(value), null);
		order = null;
	}

	/** Removes the file's filter and the items' bound values. */
	public void clearValues() {
		for (ColumnInfo column : columns) {
			column.boundValue = null;
		}
		hf.jniHFiltre(hf.c_4, name, "", WDHF.FILTRE_AUCUN, null, null);
		order = null;
	}

	/** Reads again the records of the browse in the key's order (null: record order), within the filter. */
	public void prepare(ColumnInfo key, int options) {
		order = browse(key == null ? "" : key.getName());
		orderKey = key;
	}

	/** The key of the browse. */
	public ColumnInfo getContext() {
		return orderKey;
	}

	/** Browses in this key's order from now on. */
	public void setContext(ColumnInfo key) {
		if (order == null || key != orderKey) {
			prepare(key, 0);
		}
	}

	/** Reads the first record in the key's order (backward: the last): false, out of the records, when there is none. */
	public boolean readFirst(ColumnInfo key, boolean backward, boolean lock, long options) {
		prepare(key, 0);
		return readAt(backward ? order.length - 1 : 0);
	}

	/** Reads the record n records after the current one in the key's order (backward: before): false, out of the records, past the end. */
	public boolean readNext(ColumnInfo key, boolean backward, boolean lock, long n, long options) {
		setContext(key);
		int at = indexOf(current);
		if (at < 0) {
			at = backward ? order.length : -1;
		}
		return readAt(backward ? at - n : at + n);
	}

	private boolean readAt(long at) {
		outOfRange = at < 0 || at >= order.length;
		if (outOfRange) {
			current = 0;
			found = false;
			return false;
		}
		return read(order[(int) at]);
	}

	private int indexOf(long record) {
		for (int i = 0; record != 0 && i < order.length; i++) {
			if (order[i] == record) {
				return i;
			}
		}
		return -1;
	}

	/** Whether there is a current record. */
	public boolean hasCurrent() {
		return current != 0;
	}

	/** Whether a browse is under way on a current record. */
	public boolean isPositioned() {
		return order != null && current != 0;
	}

	/** The values of the current record, null when there is none. */
	public Object[] currentRecord() {
		return current != 0 ? hf.jniHLit(hf.c_4, name, current) : null;
	}

	/** Where the current record lies in the key's order, in thousandths (0 first, 1000 last); -1 when it is not in the browse. */
	public int positionOf(ColumnInfo key, int options) {
		setContext(key);
		int at = indexOf(current);
		return at < 0 ? -1 : order.length == 1 ? 0 : (int) (at * 1000L / (order.length - 1));
	}

	/** Deletes the record of this number (0: the current record); no record is current after. */
	public void remove(long record, int options) {
		long target = record != 0 ? record : current;
		if (target == 0 || !hf.jniHSupprime(hf.c_4, name, target)) {
			WDErreurManager.a("data file " + name + ": no record to delete: " + hf.d(1070));
		}
		if (order != null) {
			int at = indexOf(target);
			long[] rest = new long[order.length - (at < 0 ? 0 : 1)];
			for (int i = 0, j = 0; i < order.length; i++) {
				if (i != at) {
					rest[j++] = order[i];
				}
			}
			order = rest;
		}
		if (target == current) {
			current = 0;
		}
	}

	/** Saves the current record as a position on the key (its browse): the position's number, -1 when no record is current. */
	public int getPosition(ColumnInfo key, int mode) {
		if (current == 0) {
			return -1;
		}
		synchronized (POSITIONS) {
			int position = ++lastPosition;
			POSITIONS.put(position, new Object[] {this, key, current});
			if (key != null) {
				key.index.entries.put(position, current);
			}
			return position;
		}
	}

	/** Returns to a saved position: see returnTo. */
	public boolean selectRow(int position, int mode) {
		return returnTo(position, mode);
	}

	/**
	 * Returns to a saved position: its file browses on its key again and its record is read as the
	 * current record. Mode 2 keeps the position, any other frees it. False when the position or
	 * its record is gone.
	 */
	public static boolean returnTo(int position, int mode) {
		Object[] saved;
		synchronized (POSITIONS) {
			saved = POSITIONS.get(position);
		}
		if (mode != 2) {
			releaseRecord(position, mode, false);
		}
		if (saved == null) {
			return false;
		}
		DatasourceConfig file = (DatasourceConfig) saved[0];
		file.setContext((ColumnInfo) saved[1]);
		file.outOfRange = false;
		return file.read((Long) saved[2]);
	}

	/** Frees a saved position. */
	public static void releaseRecord(int position, int mode, boolean options) {
		Object[] saved;
		synchronized (POSITIONS) {
			saved = POSITIONS.remove(position);
		}
		if (saved != null && saved[1] != null) {
			((ColumnInfo) saved[1]).index.entries.remove(position);
		}
	}

	/** The file's context was closed: its items are released. */
	public void release() {
		for (ColumnInfo column : columns) {
			column.released = true;
		}
	}
}
