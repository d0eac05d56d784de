package fr.pcsoft.wdjava.ui.searchbar;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history: a content provider (authority: the application's package, as
 * AppInfoProvider builds its addresses) that keeps each entry written to it, with the time it was
 * written, in a SQLite table. tronquer(...) trims it to its latest entries.
 */
public class WDSearchHistory extends ContentProvider {

	/** Columns of an entry: its id, the time it was written, and the values written (JSON). */
	public static final String COL_DATE = "date";
	public static final String COL_VALEURS = "valeurs";
	private static final String TABLE = "historique";

	private SQLiteOpenHelper base;

	/** Keeps the maxEntries latest entries among those the selection picks (null: all) and deletes the others. */
	public static void tronquer(ContentResolver resolver, Uri uri, int maxEntries, String selection) {
		List<Long> anciennes = new ArrayList<>();
		try (Cursor cursor = resolver.query(uri, new String[] {BaseColumns._ID}, selection, null, COL_DATE + " DESC, " + BaseColumns._ID + " DESC")) {
			if (cursor == null) {
				return;
			}
			while (cursor.moveToNext()) {
				if (cursor.getPosition() >= maxEntries) {
					anciennes.add(cursor.getLong(0));
				}
			}
		}
		for (long id : anciennes) {
			resolver.delete(uri, BaseColumns._ID + "=?", new String[] {String.valueOf(id)});
		}
	}

	@Override
	public boolean onCreate() {
		base = new SQLiteOpenHelper(getContext(), "search_history.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_DATE
						+ " INTEGER, " + COL_VALEURS + " TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				// one version only
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return base.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
	}

	/** Keeps the values written as one entry, with the time. */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		JSONObject valeurs = new JSONObject();
		try {
			for (String cle : values.keySet()) {
				valeurs.put(cle, values.get(cle));
			}
		} catch (org.json.JSONException e) {
			throw new IllegalArgumentException(e);
		}
		ContentValues ligne = new ContentValues();
		ligne.put(COL_DATE, System.currentTimeMillis());
		ligne.put(COL_VALEURS, valeurs.toString());
		long id = base.getWritableDatabase().insert(TABLE, null, ligne);
		Context context = getContext();
		context.getContentResolver().notifyChange(uri, null);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return base.getWritableDatabase().delete(TABLE, selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return base.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + TABLE;
	}
}
