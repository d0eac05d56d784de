package app.database.hf;

import app.calendar.labels.StringUtils;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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

	/** The file of this name in the engine's analysis. */
	public DatasourceConfig(String name, WDHF hf) {
		this.name = name;
		this.hf = hf;
		String[] names = hf.jniHListeRubrique(hf.c_4, name);
		String[] types = hf.jniHTypeRubrique(hf.c_4, name);
		for (int i = 0; i < names.length; i++) {
			columns.add(new ColumnInfo(names[i], types[i]));
		}
	}

	public String getName() {
		return name;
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
}
