package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.bridge.ControlFacade;
import app.runtime.AndroidAppRuntime;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAndroidApp;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class NamedQueryTest {

	@Before
	public void declareAnalysis() {
		WDHF_Contexte.declarerAnalyse("analysis/to_do_list.txt", "");
	}

	@After
	public void endApplication() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
		SessionManager.sessions = null;
		SessionManager.oCurrentSession = null;
		SessionManager.hTables = null;
	}

	private static void addList(String name, int position) {
		WDHF_Manager.a(WDHF_Manager.a("liste"), new WDChaine(""));
		WDHF_Manager.a("liste").getRubriqueSansCasseNiAccent("nom").setValeur(name);
		WDHF_Manager.a("liste").getRubriqueSansCasseNiAccent("positionzr").setValeur(position);
		WDHF_Manager.a(WDHF_Manager.a("liste"), null, 0);
	}

	@Test
	public void queryOpenedRunFetchedReadAndClosedThroughTheSession() {
		addList("Courses", 2);
		addList("Bureau", 1);
		addList("Maison", 3);

		// the session is the program's own; the query text first, then its name, as the code passes them
		assertTrue(ControlFacade.openQuery("SELECT nom, positionzr FROM liste WHERE positionzr >= ? ORDER BY positionzr", "Q").getBoolean());
		assertTrue(ControlFacade.exists("q").getBoolean());
		ControlFacade.invokeMethod("Q", new WDObjet[] {new WDEntier4(2)});
		// the result kept in memory reads the same
		ControlFacade.saveItem("Q");
		assertEquals(0, ControlFacade.isEmpty("Q").getInt());
		assertEquals("Courses", ControlFacade.readValue("Q", 1).getString());
		assertEquals(2, ControlFacade.readProperty("Q", 2).getInt());
		ControlFacade.flush("Q");
		assertEquals("Maison", ControlFacade.readOption("Q", 1).getString());
		ControlFacade.flush("Q");
		assertEquals(1, ControlFacade.isEmpty("Q").getInt());
		assertEquals("", ControlFacade.readSetting("Q", 1).getString());
		ControlFacade.selectRow("Q", 1);
		assertEquals("Courses\t2\nMaison\t3", ControlFacade.getTextValue("Q").getString());

		// a value with a quote stays a value
		ControlFacade.setProperty("Q", 1, "1' OR '1'='1");
		ControlFacade.activate("Q");
		assertEquals(1, ControlFacade.isEmpty("Q").getInt());

		ControlFacade.removeItem("Q");
		assertFalse(ControlFacade.exists("Q").getBoolean());
	}

	@Test
	public void refusedTextAndConnectionInformation() {
		assertFalse(ControlFacade.openQuery("SELECT nothing FROM nowhere", "Bad").getBoolean());
		Session session = SessionManager.oCurrentSession;
		assertTrue(ControlFacade.getMessage().getString().contains("nowhere"));
		assertNotEquals("0", ControlFacade.queryStatusDetailed(false, false).getString());

		assertEquals("UTF-8", ControlFacade.getTextOf(new WDEntier4(session.getId()), new WDChaine("encoding")).getString());

		ControlFacade.clearAll();
		assertFalse(session.isAlive());
		assertFalse(ControlFacade.exists("Bad").getBoolean());
		try {
			ControlFacade.getMessage();
			throw new AssertionError("no current session after the last one closed");
		} catch (WDException expected) {
		}
		assertFalse(ControlFacade.selectSession(session.getId()).getBoolean());
	}
}
