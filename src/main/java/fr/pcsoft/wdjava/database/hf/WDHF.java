package fr.pcsoft.wdjava.database.hf;

import android.database.Cursor;

import engine.hf.HfEngine;

/**
 * One instance of the data engine: its handle (c_4) and the engine's native entry points, each
 * taking the handle first. The native library itself is replaced by engine.hf.HfEngine (stubs).
 */
public class WDHF {

	/** Messages for a native entry point that cannot be reached, by the entry's number. */
	public static final String[] d_4 = new String[128];

	static {
		for (int i = 0; i < d_4.length; i++) {
			d_4[i] = "native entry point " + i + " of the data engine cannot be reached";
		}
	}

	/** Filter modes of jniHFiltre: equal to a value, starting with it (ignoring case), between two values. */
	public static final int FILTRE_AUCUN = HfEngine.FILTER_NONE;
	public static final int FILTRE_EGAL = HfEngine.FILTER_EQUAL;
	public static final int FILTRE_COMMENCE = HfEngine.FILTER_PREFIX;
	public static final int FILTRE_INTERVALLE = HfEngine.FILTER_RANGE;

	/** The engine's handle. */
	public final long c_4;

	public WDHF() {
		c_4 = HfEngine.open();
	}

	/** Reads the analysis, given as its content; false when the engine cannot read it. */
	public boolean jniHOuvreAnalyse(long handle, String path, String password, byte[] content) {
		return HfEngine.openAnalysis(handle, path, password, content);
	}

	/** Sets the directory of a data file's data ("" for all files). */
	public void jniHSubstRep(long handle, String file, String directory) {
		HfEngine.substDirectory(handle, file, directory);
	}

	/** The engine's information on its last error: 1070 its message, 1089 its code. */
	public String d(int info) {
		return HfEngine.errorInfo(c_4, info);
	}

	public String[] jniHListeFichier(long handle) {
		return HfEngine.fileNames(handle);
	}

	public String[] jniHListeRubrique(long handle, String file) {
		return HfEngine.itemNames(handle, file);
	}

	public String[] jniHTypeRubrique(long handle, String file) {
		return HfEngine.itemTypes(handle, file);
	}

	/** Adds a record: its number, 0 on error. */
	public long jniHAjoute(long handle, String file, Object[] values) {
		return HfEngine.add(handle, file, values);
	}

	public boolean jniHModifie(long handle, String file, long record, Object[] values) {
		return HfEngine.modify(handle, file, record, values);
	}

	/** The values of a record, null when there is none of this number. */
	public Object[] jniHLit(long handle, String file, long record) {
		return HfEngine.read(handle, file, record);
	}

	/** The number of the first record whose item has the value (exact) or starts with it; 0 if none. */
	public long jniHRecherche(long handle, String file, String item, Object value, boolean exact) {
		return HfEngine.seek(handle, file, item, value, exact);
	}

	/** Deletes a record; false when there is none of this number. */
	public boolean jniHSupprime(long handle, String file, long record) {
		return HfEngine.delete(handle, file, record);
	}

	/** As a file's driver: whether the number of records of the file is known (the engine counts at once). */
	public boolean isReady(String file) {
		return HfEngine.count(c_4, file) >= 0;
	}

	/** As a file's driver: the number of records of the file within its filter. */
	public long count(String file) {
		return HfEngine.count(c_4, file);
	}

	/** As a file's driver: whether the file can be read by pages in the order of its item of this number. */
	public boolean canFetch(String file, int item) {
		return item >= 0 && item < HfEngine.itemNames(c_4, file).length;
	}

	/** As a file's driver: reads the file by pages in its item's order (mode 2: from the first); how many more records it read. */
	public long fetch(String file, int item, long count, int mode) {
		return HfEngine.fetch(c_4, file, HfEngine.itemNames(c_4, file)[item], count, mode);
	}

	public void jniHFiltre(long handle, String file, String item, int mode, Object low, Object high) {
		HfEngine.filter(handle, file, item, mode, low, high);
	}

	/** The numbers of the records within the file's filter, in the item's order. */
	public long[] jniHParcours(long handle, String file, String item) {
		return HfEngine.browse(handle, file, item);
	}

	/** The number of records within the file's filter. */
	public long jniHNbEnr(long handle, String file) {
		return HfEngine.count(handle, file);
	}

	/** Runs SQL text on the data files' database, the values as its parameters: a cursor on the result, null on error. */
	public Cursor jniHExecuteRequeteSQL(long handle, String sql, Object[] values) {
		return HfEngine.query(handle, sql, values);
	}

	/** Runs a query and keeps its result as a data file of the query's name (HfEngine.keepQuery); false on error. */
	public boolean jniHExecuteRequete(long handle, String name, String sql, Object[] values) {
		return HfEngine.keepQuery(handle, name, sql, values);
	}

	public void jniHFerme(long handle) {
		HfEngine.close(handle);
	}

	/** Sets the engine's alphabet: the code page its text items compare and order in (HfEngine.setAlphabet). */
	public static void setAlphabet(int codePage) {
		HfEngine.setAlphabet(codePage);
	}

	/** Frees the memory the engine can do without. */
	public static void jniHLibereMemoire() {
		HfEngine.releaseMemory();
	}
}
