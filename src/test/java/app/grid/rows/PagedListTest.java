package app.grid.rows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.database.hf.DatasourceConfig;
import app.database.hf.query.QueryResult;
import app.runtime.AndroidAppRuntime;
import app.views.IndexedItem;
import app.views.ItemList;
import fr.pcsoft.wdjava.core.application.WDAndroidApp;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class PagedListTest {

	/** The control that shows the list, as a generated looper would: it keeps its events. */
	static class Looper5 extends ItemList {
		final List<Integer> events = new ArrayList<>();

		Looper5() {
			super("ZR_Listes", 5, 1, 40);
			execPCodeInit = false;
		}

		@Override
		public void appelPCode(int code) {
			events.add(code);
		}

		@Override
		public void initLiaisonsBinding() {
			events.add(-1);
		}

		@Override
		public void invalidateDrawCache() {
		}

		@Override
		public void notifyDataSetChanged() {
		}

		@Override
		public void onValueChanged() {
		}

		@Override
		public void listeAffiche(int options) {
		}
	}

	@Before
	public void declareAnalysis() {
		WDHF_Contexte.declarerAnalyse("analysis/to_do_list.txt", "");
	}

	@After
	public void endApplication() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	private static void addList(String name, int position) {
		WDHF_Manager.a(WDHF_Manager.a("liste"), new WDChaine(""));
		WDHF_Manager.a("liste").getRubriqueSansCasseNiAccent("nom").setValeur(name);
		WDHF_Manager.a("liste").getRubriqueSansCasseNiAccent("positionzr").setValeur(position);
		WDHF_Manager.a(WDHF_Manager.a("liste"), null, 0);
	}

	private static String nameAt(RequestRowList list, int row) {
		DatasourceConfig liste = WDHF_Manager.a("liste");
		assertTrue(liste.selectRow(((IndexedItem) list.view.getItemAt(row)).index, 2));
		return liste.getRubriqueSansCasseNiAccent("nom").getString();
	}

	private static RequestRowList openList(Looper5 view) {
		RequestRowList list = new RequestRowList(view);
		list.setKeyColumn("positionzr");
		assertTrue(list.openPage("liste"));
		list.refresh();
		return list;
	}

	@Test
	public void countsAndFetchesTheRowsInKeyOrderBatchByBatch() {
		for (int i = 1; i <= 30; i++) {
			addList("L" + i, 31 - i);
		}
		Looper5 view = new Looper5();
		RequestRowList list = openList(view);
		assertEquals(30, list.getRowCount());
		// the first batch, then the rest once the list's runnable runs again
		assertEquals(21, view.getModelItemCount());
		assertEquals("L30", nameAt(list, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(30, view.getModelItemCount());
		assertEquals("L1", nameAt(list, 29));
	}

	@Test
	public void refreshShowsNewRecordsAndSelectItemDeletesTheRowsRecord() {
		addList("Courses", 2);
		addList("Bureau", 1);
		Looper5 view = new Looper5();
		RequestRowList list = openList(view);
		assertEquals(2, list.getRowCount());
		assertEquals("Bureau", nameAt(list, 0));

		addList("Maison", 3);
		list.refresh();
		assertEquals(3, list.getRowCount());
		assertEquals(3, view.getModelItemCount());
		assertEquals("Maison", nameAt(list, 2));

		assertTrue(list.selectItem(1, 0));
		assertEquals(2, list.getRowCount());
		DatasourceConfig liste = WDHF_Manager.a("liste");
		assertEquals(2, liste.count());
		liste.seek("nom", new WDChaine("Courses"), true);
		assertEquals(false, liste.isFound());
	}

	@Test
	public void aRecordDeletedElsewhereKeepsTheSelectedLastRemainingRowSelected() {
		addList("Courses", 1);
		addList("Bureau", 2);
		addList("Maison", 3);
		Looper5 view = new Looper5();
		RequestRowList list = openList(view);
		view.getSelectionModel().setSelection(1, 1);
		DatasourceConfig liste = WDHF_Manager.a("liste");
		liste.seek("nom", new WDChaine("Maison"), true);
		liste.remove(0, 0);
		list.refresh();
		assertEquals(2, list.getRowCount());
		assertEquals(1, view.getSelectionModel().getLastSelected());
	}

	@Test
	public void anUnknownKeyItemEmptiesTheListAndIsRefused() {
		addList("Courses", 1);
		Looper5 view = new Looper5();
		RequestRowList list = openList(view);
		assertEquals(1, view.getModelItemCount());
		assertFalse(list.setKeyColumn("rang"));
		assertEquals(0, view.getModelItemCount());
	}

	@Test
	public void aListOverAnEmptyQueryPollsUntilTheQueryRunsAgainWithRows() {
		addList("Courses", 2);
		QueryResult query = new QueryResult("REQ_Apres", "SELECT nom, positionzr FROM liste WHERE positionzr > ?",
				WDHF_Manager.a("liste").getDriver(), 2L);
		WDHF_Contexte.w().a(query, false);
		Looper5 view = new Looper5();
		RequestRowList list = new RequestRowList(view);
		list.setKeyColumn("positionzr");
		assertTrue(list.openPage("REQ_Apres"));
		list.refresh();
		assertEquals(0, list.getRowCount());
		assertTrue(list.pendingTask instanceof RefreshTask);

		addList("Maison", 4);
		addList("Bureau", 3);
		assertTrue(query.executeQuery("", 0, null, false));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(null, list.pendingTask);
		assertEquals(2, list.getRowCount());
		assertEquals(2, view.getModelItemCount());
		assertTrue(query.selectRow(((IndexedItem) view.getItemAt(0)).index, 2));
		assertEquals("Bureau", query.getRubriqueSansCasseNiAccent("nom").getString());
	}
}
