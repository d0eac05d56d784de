package app.database.hf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.application.WDAndroidApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The in-memory cursor on a file's rows: its filter on an item, excluded rows, first/next/last. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class RecordCursorTest {

	@After
	public void fermer() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void theCursorWalksTheRowsItsFilterKeeps() {
		DatasourceConfig file = new DatasourceConfig("liste");
		file.addColumn(new ColumnInfo("idliste", "auto"));
		file.addColumn(new ColumnInfo("nom", "text"));
		RecordCursor cursor = new RecordCursor(file.findColumn("nom"), 0, "CO", false, true);
		String[] noms = new String[250];
		for (int i = 0; i < noms.length; i++) {
			noms[i] = i < 3 ? "course " + i : "autre " + i;
			cursor.setRow(new Object[] {(long) i + 1, noms[i]}, i);
		}
		cursor.filterIndexes = new int[] {1};

		assertEquals("course 0", cursor.firstRecord(file)[1]);
		assertTrue(file.isFound());
		assertEquals("course 2", cursor.nextRecord(file)[1]);
		assertNull(cursor.nextRecord(file));
		assertFalse(file.isFound());
		assertTrue(file.isEndReached());

		cursor.stopOnMismatch = false;
		assertEquals("autre 249", cursor.lastRecord(file)[1]);
		assertFalse(file.isFound());

		cursor.exactMatch = true;
		cursor.filter = "COURSE 0";
		cursor.firstRecord(file);
		assertTrue(file.isFound());
	}
}
