package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;
import com.ixririx.makhlouf.to_do_list.wdgen.GWDPTo_Do_List;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.searchbar.WDSearchHistory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The action bar's search field: shown on demand, a submitted search becomes the bar's value; the history keeps searches. */
@RunWith(RobolectricTestRunner.class)
public class ActionBarSearchTest {

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void submittedSearchIsTheBarsValueNotACancel() {
		Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		WDActionBar barre = GWDPTo_Do_List.u.mWD_FEN_Accueil.mWD_ACTB_ActionBar;

		barre.setProp(EWDPropriete.PROP_VALEUR, "Cou");
		shadowOf(Looper.getMainLooper()).idle();
		SearchMenuHandler recherche = barre.recherche;
		assertTrue(recherche.isSearchExpanded());
		assertEquals("Cou", recherche.searchView.getQuery().toString());

		recherche.searchView.setQuery("Courses", true);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(recherche.isSearchExpanded());
		assertEquals("Courses", recherche.currentQuery);
		assertEquals("Courses", barre.getString());
	}

	/** Each search written is kept with its time; trimming keeps the latest ones. */
	@Test
	public void historyKeepsTheLatestSearches() {
		AndroidAppRuntime runtime = AndroidAppRuntime.instance;
		Robolectric.setupContentProvider(WDSearchHistory.class, runtime.context.getPackageName());
		ContentResolver resolver = runtime.context.getContentResolver();
		Uri uri = runtime.getInfoProvider().getUri(SearchHistoryWriter.historyColumns[3]);

		new SearchHistoryWriter("Courses", null).run();
		new SearchHistoryWriter("Cadeaux", null).run();
		assertEquals(2, compter(resolver, uri));
		WDSearchHistory.tronquer(resolver, uri, 1, null);
		try (Cursor reste = resolver.query(uri, null, null, null, null)) {
			assertTrue(reste.moveToFirst());
			assertEquals(2, reste.getLong(reste.getColumnIndexOrThrow("_id")));
			assertEquals(1, reste.getCount());
		}
	}

	private static int compter(ContentResolver resolver, Uri uri) {
		try (Cursor c = resolver.query(uri, null, null, null, null)) {
			return c.getCount();
		}
	}
}
