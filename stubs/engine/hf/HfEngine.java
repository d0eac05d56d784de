// Stand-in for the runtime's native data engine, on Android's SQLite (see the class comment).
package engine.hf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the runtime's native data engine (the JNI library behind WDHF's native methods),
 * which cannot be had. It does the engine's work on Android's SQLite: one table per data file of
 * the analysis, kept in one database file in the data directory the runtime gives; values always
 * go to SQL as parameters. Records are addressed by their record number (the table's rowid, which
 * is also the file's automatic identifier).
 *
 * The alphabet is the code page text is compared and ordered in (a number as the runtime's
 * CodePages gives it, one for all the engines). It gives the language whose rules apply: ordering
 * by a text item (browse, seek) and text ranges follow that language's collation (SQLite's
 * LOCALIZED collation, set to that locale), and prefix matches that ignore case fold case the way
 * that language does (e.g. Turkish I and dotless i); exact matches stay exact. The code pages of
 * one language's script (Japanese, Korean, Chinese, Greek, Turkish, Vietnamese, Hebrew, Arabic,
 * Russian, Thai) take that language; any other code page takes the root (Unicode) collation.
 *
 * The analysis is plain text, one data file a line: "file: item type, item type, ..." with the
 * types auto (automatic identifier), text, integer and boolean; blank lines and lines starting
 * with '#' are skipped.
 */
public final class HfEngine {

	/** Filter modes. */
	public static final int FILTER_NONE = 0;
	public static final int FILTER_EQUAL = 1;
	public static final int FILTER_PREFIX = 2;
	public static final int FILTER_RANGE = 3;

	/** Information on the last error, as WDHF.d(int) asks for it: its message and its code. */
	public static final int INFO_MESSAGE = 1070;
	public static final int INFO_CODE = 1089;

	/** The SQL function that gives a text in lower case, as the alphabet's language writes it. */
	private static final String LOWER = "alphabet_lower";

	private static volatile int alphabet;
	private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
	private static final Map<Long, HfEngine> ENGINES = new HashMap<>();

	private final Map<String, String[][]> files = new LinkedHashMap<>();
	private final Map<String, String> directories = new HashMap<>();
	private final Map<String, SQLiteDatabase> databases = new HashMap<>();
	private final Map<String, SQLiteDatabase> tables = new HashMap<>();
	private final Map<String, Object[]> filters = new HashMap<>();
	private final Map<String, Long> fetched = new HashMap<>();
	private final List<String> queries = new ArrayList<>();
	private String databaseName = "";
	private String lastError = "";
	private int lastErrorCode;

	private HfEngine() {
	}

	/** Opens an engine and gives its handle. */
	public static synchronized long open() {
		long handle = NEXT_HANDLE.getAndIncrement();
		ENGINES.put(handle, new HfEngine());
		return handle;
	}

	private static synchronized HfEngine engine(long handle) {
		HfEngine engine = ENGINES.get(handle);
		if (engine == null) {
			throw new IllegalStateException("data engine " + handle + " is closed");
		}
		return engine;
	}

	/** Closes the engine and its databases. */
	public static synchronized void close(long handle) {
		HfEngine engine = ENGINES.remove(handle);
		if (engine != null) {
			for (SQLiteDatabase db : engine.databases.values()) {
				db.close();
			}
		}
	}

	/** Sets the alphabet of all the engines (see the class comment): their open databases collate in its language. */
	public static synchronized void setAlphabet(int codePage) {
		alphabet = codePage;
		for (HfEngine engine : ENGINES.values()) {
			for (SQLiteDatabase db : engine.databases.values()) {
				db.setLocale(language(codePage));
			}
		}
	}

	/** The alphabet: the code page last set. */
	public static int alphabet() {
		return alphabet;
	}

	/** The language of a code page's script, the root locale for a code page shared by several. */
	private static Locale language(int codePage) {
		switch (codePage) {
			case 128:
				return Locale.JAPANESE;
			case 129:
				return Locale.KOREAN;
			case 134:
				return Locale.SIMPLIFIED_CHINESE;
			case 136:
				return Locale.TRADITIONAL_CHINESE;
			case 161:
				return new Locale("el");
			case 162:
				return new Locale("tr");
			case 163:
				return new Locale("vi");
			case 177:
				return new Locale("he");
			case 178:
				return new Locale("ar");
			case 204:
				return new Locale("ru");
			case 222:
				return new Locale("th");
			default:
				return Locale.ROOT;
		}
	}

	/** Frees the memory SQLite holds that it can do without. */
	public static void releaseMemory() {
		SQLiteDatabase.releaseMemory();
	}

	/** Reads the analysis (its text in content; plain text takes no password); the database is named after the analysis. */
	public static boolean openAnalysis(long handle, String path, String password, byte[] content) {
		HfEngine engine = engine(handle);
		Map<String, String[][]> read = new LinkedHashMap<>();
		for (String line : new String(content, StandardCharsets.UTF_8).split("\r?\n")) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			int colon = line.indexOf(':');
			String file = colon > 0 ? line.substring(0, colon).trim() : "";
			if (!isName(file)) {
				return engine.fail(1, "analysis " + path + ": bad line: " + line);
			}
			String[] parts = line.substring(colon + 1).split(",");
			String[][] items = new String[parts.length][];
			for (int i = 0; i < parts.length; i++) {
				String[] item = parts[i].trim().split("\\s+");
				if (item.length != 2 || !isName(item[0]) || !item[1].matches("auto|text|integer|boolean")) {
					return engine.fail(1, "analysis " + path + ": bad item in file " + file + ": " + parts[i]);
				}
				items[i] = item;
			}
			read.put(file, items);
		}
		engine.files.clear();
		engine.files.putAll(read);
		String name = new File(path).getName();
		engine.databaseName = (name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name) + ".db";
		return true;
	}

	/** Sets the directory of a data file's data ("" for all the files). */
	public static void substDirectory(long handle, String file, String directory) {
		HfEngine engine = engine(handle);
		engine.directories.put(file, directory);
		engine.tables.clear();
	}

	/** The data files of the analysis. */
	public static String[] fileNames(long handle) {
		return engine(handle).files.keySet().toArray(new String[0]);
	}

	/** The items of a data file, in the analysis's order. */
	public static String[] itemNames(long handle, String file) {
		return column(engine(handle).items(file), 0);
	}

	/** The types of the items of a data file (auto, text, integer, boolean). */
	public static String[] itemTypes(long handle, String file) {
		return column(engine(handle).items(file), 1);
	}

	/** Adds a record (values in item order; the automatic identifier is not taken): its number, 0 on error. */
	public static long add(long handle, String file, Object[] values) {
		HfEngine engine = engine(handle);
		try {
			return engine.database(file).insertOrThrow(quote(file), null, engine.contentValues(file, values));
		} catch (SQLException e) {
			engine.fail(2, e.getMessage());
			return 0;
		}
	}

	/** Writes the values (in item order) into record number; false when there is no such record. */
	public static boolean modify(long handle, String file, long record, Object[] values) {
		HfEngine engine = engine(handle);
		try {
			int rows = engine.database(file).update(quote(file), engine.contentValues(file, values),
					"rowid = ?", new String[] {Long.toString(record)});
			return rows == 1 || engine.fail(3, "file " + file + ": no record " + record);
		} catch (SQLException e) {
			return engine.fail(2, e.getMessage());
		}
	}

	/** The values of record number (in item order), or null when there is no such record. */
	public static Object[] read(long handle, String file, long record) {
		HfEngine engine = engine(handle);
		String[][] items = engine.items(file);
		StringBuilder sql = new StringBuilder("SELECT ");
		for (int i = 0; i < items.length; i++) {
			sql.append(i > 0 ? ", " : "").append(quote(items[i][0]));
		}
		sql.append(" FROM ").append(quote(file)).append(" WHERE rowid = ?");
		try (Cursor cursor = engine.database(file).rawQuery(sql.toString(), new String[] {Long.toString(record)})) {
			if (!cursor.moveToFirst()) {
				return null;
			}
			Object[] values = new Object[items.length];
			for (int i = 0; i < items.length; i++) {
				switch (items[i][1]) {
					case "text":
						values[i] = cursor.isNull(i) ? "" : cursor.getString(i);
						break;
					case "boolean":
						values[i] = cursor.getLong(i) != 0;
						break;
					default:
						values[i] = cursor.getLong(i);
				}
			}
			return values;
		}
	}

	/**
	 * The first record, in the item's order, whose item equals the value (exact) or starts with it
	 * ignoring case (not exact); the file's filter does not apply. Its number, 0 when none.
	 */
	public static long seek(long handle, String file, String item, Object value, boolean exact) {
		HfEngine engine = engine(handle);
		engine.checkItem(file, item);
		String condition = exact ? quote(item) + " = ?" : LOWER + "(" + quote(item) + ") LIKE ? ESCAPE '\\'";
		String sql = "SELECT rowid FROM " + quote(file) + " WHERE " + condition
				+ " ORDER BY " + quote(item) + " COLLATE LOCALIZED, rowid LIMIT 1";
		String argument = exact ? argument(value) : likePrefix(lower(argument(value)));
		try (Cursor cursor = engine.database(file).rawQuery(sql, new String[] {argument})) {
			return cursor.moveToFirst() ? cursor.getLong(0) : 0;
		}
	}

	/** Deletes record number; false when there is no such record. */
	public static boolean delete(long handle, String file, long record) {
		HfEngine engine = engine(handle);
		try {
			int rows = engine.database(file).delete(quote(file), "rowid = ?", new String[] {Long.toString(record)});
			return rows == 1 || engine.fail(3, "file " + file + ": no record " + record);
		} catch (SQLException e) {
			return engine.fail(2, e.getMessage());
		}
	}

	/**
	 * Reads the file's records by pages, in the item's order, within its filter: mode 2 starts
	 * again from the first record (taken as read), any other mode goes on after the last page.
	 * Gives how many more records it read, at most count.
	 */
	public static long fetch(long handle, String file, String item, long count, int mode) {
		HfEngine engine = engine(handle);
		engine.checkItem(file, item);
		long total = count(handle, file);
		long read = mode == 2 ? Math.min(1, total) : engine.fetched.getOrDefault(file, 0L);
		long more = Math.max(0, Math.min(count, total - read));
		engine.fetched.put(file, read + more);
		return more;
	}

	/** Sets the file's filter on the item: equal to low, starting with low (ignoring case), or from low to high; FILTER_NONE removes it. */
	public static void filter(long handle, String file, String item, int mode, Object low, Object high) {
		HfEngine engine = engine(handle);
		if (mode == FILTER_NONE) {
			engine.filters.remove(file);
			return;
		}
		engine.checkItem(file, item);
		engine.filters.put(file, new Object[] {item, mode, argument(low), high == null ? null : argument(high)});
	}

	/** The numbers of the records within the file's filter, in the item's order ("" : record order). */
	public static long[] browse(long handle, String file, String item) {
		HfEngine engine = engine(handle);
		List<String> arguments = new ArrayList<>();
		String order = item.isEmpty() ? "rowid" : quote(engine.checkItem(file, item)) + " COLLATE LOCALIZED, rowid";
		String sql = "SELECT rowid FROM " + quote(file) + engine.where(file, arguments) + " ORDER BY " + order;
		try (Cursor cursor = engine.database(file).rawQuery(sql, arguments.toArray(new String[0]))) {
			long[] records = new long[cursor.getCount()];
			for (int i = 0; cursor.moveToNext(); i++) {
				records[i] = cursor.getLong(0);
			}
			return records;
		}
	}

	/** The number of records within the file's filter. */
	public static long count(long handle, String file) {
		HfEngine engine = engine(handle);
		List<String> arguments = new ArrayList<>();
		String sql = "SELECT count(*) FROM " + quote(file) + engine.where(file, arguments);
		try (Cursor cursor = engine.database(file).rawQuery(sql, arguments.toArray(new String[0]))) {
			cursor.moveToFirst();
			return cursor.getLong(0);
		}
	}

	/**
	 * Runs SQL text on the database of the data files (their tables created first), the values
	 * bound as its parameters in order (null, boolean, whole number, real or text): a cursor on
	 * its result, or null when the engine refuses the text (the error is kept as the last error).
	 */
	public static Cursor query(long handle, String sql, Object[] values) {
		HfEngine engine = engine(handle);
		SQLiteDatabase db = null;
		for (String file : engine.files.keySet()) {
			db = engine.database(file);
		}
		if (db == null) {
			engine.fail(4, "no data file in the analysis: no database to run " + sql);
			return null;
		}
		try {
			Cursor cursor = db.rawQueryWithFactory((database, driver, table, statement) -> {
				for (int i = 0; i < values.length; i++) {
					Object value = values[i];
					if (value == null) {
						statement.bindNull(i + 1);
					} else if (value instanceof Boolean) {
						statement.bindLong(i + 1, (Boolean) value ? 1 : 0);
					} else if (value instanceof Long || value instanceof Integer) {
						statement.bindLong(i + 1, ((Number) value).longValue());
					} else if (value instanceof Double) {
						statement.bindDouble(i + 1, (Double) value);
					} else {
						statement.bindString(i + 1, String.valueOf(value));
					}
				}
				return new SQLiteCursor(driver, table, statement);
			}, sql, null, null);
			// the statement runs now, so that its errors show here
			cursor.getCount();
			return cursor;
		} catch (SQLException | IllegalArgumentException e) {
			engine.fail(4, e.getMessage());
			return null;
		}
	}

	/**
	 * Runs a query (SQL text on the data files, the values bound as its parameters in order) and
	 * keeps its result as a data file of the query's name, for this engine's life: its items are
	 * the result's columns (integer or text, as SQLite gives their type), its records the result's
	 * rows in order. Run again, the result is replaced. False when the engine refuses the text or a
	 * data file of the analysis has the name (the error is kept as the last error).
	 */
	public static boolean keepQuery(long handle, String name, String sql, Object[] values) {
		HfEngine engine = engine(handle);
		if (engine.files.containsKey(name) && !engine.queries.contains(name)) {
			return engine.fail(4, "query " + name + ": a data file of the analysis has this name");
		}
		SQLiteDatabase db = null;
		for (String file : engine.files.keySet()) {
			if (!engine.queries.contains(file)) {
				db = engine.database(file);
			}
		}
		if (db == null) {
			return engine.fail(4, "no data file in the analysis: no database to run " + sql);
		}
		List<String[]> items = new ArrayList<>();
		try {
			db.execSQL("DROP TABLE IF EXISTS temp." + quote(name));
			db.execSQL("CREATE TEMP TABLE " + quote(name) + " AS " + sql, values != null ? values : new Object[0]);
			try (Cursor cursor = db.rawQuery("PRAGMA temp.table_info(" + quote(name) + ")", null)) {
				while (cursor.moveToNext()) {
					items.add(new String[] {cursor.getString(1), cursor.getString(2).startsWith("INT") ? "integer" : "text"});
				}
			}
		} catch (SQLException | IllegalArgumentException e) {
			return engine.fail(4, e.getMessage());
		}
		engine.files.put(name, items.toArray(new String[0][]));
		engine.tables.put(name, db);
		engine.fetched.remove(name);
		if (!engine.queries.contains(name)) {
			engine.queries.add(name);
		}
		return true;
	}

	/** Information on the last error: its message (INFO_MESSAGE) or its code (INFO_CODE). */
	public static String errorInfo(long handle, int info) {
		HfEngine engine = engine(handle);
		switch (info) {
			case INFO_MESSAGE:
				return engine.lastError;
			case INFO_CODE:
				return Integer.toString(engine.lastErrorCode);
			default:
				throw new IllegalArgumentException("no error information " + info);
		}
	}

	private boolean fail(int code, String message) {
		lastErrorCode = code;
		lastError = message;
		return false;
	}

	private String[][] items(String file) {
		String[][] items = files.get(file);
		if (items == null) {
			throw new IllegalArgumentException("no data file " + file + " in the analysis");
		}
		return items;
	}

	private String checkItem(String file, String item) {
		for (String[] each : items(file)) {
			if (each[0].equals(item)) {
				return item;
			}
		}
		throw new IllegalArgumentException("no item " + item + " in data file " + file);
	}

	/** The database that holds the file's table, opened (and the table created) on first use. */
	private SQLiteDatabase database(String file) {
		SQLiteDatabase table = tables.get(file);
		if (table != null) {
			return table;
		}
		String directory = directories.containsKey(file) ? directories.get(file) : directories.get("");
		if (directory == null) {
			throw new IllegalStateException("no data directory for file " + file);
		}
		String path = new File(directory, databaseName).getPath();
		SQLiteDatabase db = databases.get(path);
		if (db == null) {
			db = SQLiteDatabase.openOrCreateDatabase(path, null);
			db.setLocale(language(alphabet));
			db.setCustomScalarFunction(LOWER, text -> text == null ? null : lower(text));
			databases.put(path, db);
		}
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(file)).append(" (");
		String[][] items = items(file);
		for (int i = 0; i < items.length; i++) {
			sql.append(i > 0 ? ", " : "").append(quote(items[i][0])).append(' ');
			switch (items[i][1]) {
				case "auto":
					sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
					break;
				case "text":
					sql.append("TEXT NOT NULL DEFAULT ''");
					break;
				default:
					sql.append("INTEGER NOT NULL DEFAULT 0");
			}
		}
		db.execSQL(sql.append(')').toString());
		tables.put(file, db);
		return db;
	}

	private ContentValues contentValues(String file, Object[] values) {
		String[][] items = items(file);
		ContentValues row = new ContentValues();
		for (int i = 0; i < items.length; i++) {
			if (items[i][1].equals("auto")) {
				continue;
			}
			Object value = values[i];
			if (value instanceof Boolean) {
				row.put(items[i][0], (Boolean) value ? 1 : 0);
			} else if (value instanceof Long) {
				row.put(items[i][0], (Long) value);
			} else {
				row.put(items[i][0], String.valueOf(value));
			}
		}
		return row;
	}

	private String where(String file, List<String> arguments) {
		Object[] filter = filters.get(file);
		if (filter == null) {
			return "";
		}
		String item = quote((String) filter[0]);
		switch ((Integer) filter[1]) {
			case FILTER_PREFIX:
				arguments.add(likePrefix(lower((String) filter[2])));
				return " WHERE " + LOWER + "(" + item + ") LIKE ? ESCAPE '\\'";
			case FILTER_RANGE:
				arguments.add((String) filter[2]);
				arguments.add((String) filter[3]);
				return " WHERE " + item + " COLLATE LOCALIZED BETWEEN ? AND ?";
			default:
				arguments.add((String) filter[2]);
				return " WHERE " + item + " = ?";
		}
	}

	/** A value as an SQL parameter: the column's affinity converts it back to a number. */
	private static String argument(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value ? "1" : "0";
		}
		return String.valueOf(value);
	}

	/** A text in lower case, in the alphabet's language. */
	private static String lower(String text) {
		return text.toLowerCase(language(alphabet));
	}

	private static String likePrefix(String text) {
		return text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
	}

	private static boolean isName(String name) {
		return name.matches("[A-Za-z_][A-Za-z0-9_]*");
	}

	private static String quote(String name) {
		return '"' + name + '"';
	}

	private static String[] column(String[][] rows, int index) {
		String[] column = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			column[i] = rows[i][index];
		}
		return column;
	}
}
