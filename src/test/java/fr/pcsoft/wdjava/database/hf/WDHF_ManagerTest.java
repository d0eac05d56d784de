package fr.pcsoft.wdjava.database.hf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bridge.HfStrings;
import app.database.hf.ColumnInfo;
import app.database.hf.DatasourceConfig;
import app.runtime.AndroidAppRuntime;
import fr.pcsoft.wdjava.core.application.WDAndroidApp;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class WDHF_ManagerTest {

	@Before
	public void declareAnalysis() {
		WDHF_Contexte.declarerAnalyse("analysis/to_do_list.txt", "");
	}

	@After
	public void endApplication() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	/** As the windows do it: k.c reset, fill, k.a add; k.a seek + k.d found; k.b modify. */
	private static void addList(String name, int position) {
		DatasourceConfig liste = HfStrings.getHfObject("liste");
		HfStrings.resetBuffer(liste);
		WDHF_Manager.a("liste").getRubriqueSansCasseNiAccent("nom").setValeur(name);
		WDHF_Manager.a("liste").getRubriqueSansCasseNiAccent("positionzr").setValeur(position);
		assertTrue(HfStrings.addRecord(liste).getBoolean());
	}

	@Test
	public void recordFunctionsAsTheWindowsCallThem() {
		DatasourceConfig liste = HfStrings.getHfObject("liste");
		ColumnInfo nom = HfStrings.getHfItem("nom");
		addList("Courses", 2);
		assertEquals(1, liste.getRubriqueSansCasseNiAccent("idliste").getInt());
		addList("Bureau", 1);
		assertEquals(2, liste.getRubriqueSansCasseNiAccent("IDListe").getInt());

		HfStrings.seekFirst(liste, nom, new WDChaine("Courses"));
		assertTrue(HfStrings.isFound(liste).getBoolean());
		assertEquals(1, liste.getRubriqueSansCasseNiAccent("idliste").getInt());
		HfStrings.seekFirst(liste, nom, new WDChaine("Cours"));
		assertFalse(HfStrings.isFound(liste).getBoolean());

		HfStrings.seekFirst(liste, HfStrings.getHfItem("idliste"), new WDEntier4(1));
		liste.getRubriqueSansCasseNiAccent("nom").setValeur("Courses du samedi");
		assertTrue(HfStrings.modifyRecord(liste).getBoolean());
		assertEquals("Courses du samedi", liste.readValue(1, "nom").getString());

		assertArrayEquals(new long[] {2, 1}, liste.browse("positionzr"));
		assertEquals("nom", WDHF_Manager.a(liste, nom, new WDChaine("cOURSES D")));
		assertArrayEquals(new long[] {1}, liste.browse("positionzr"));
		WDHF_Manager.a(liste, HfStrings.getHfItem("idliste"), new WDEntier4(2), null, "");
		assertEquals(1, liste.count());
		assertTrue(liste.read(liste.browse("positionzr")[0]));
		assertEquals("Bureau", liste.getRubriqueSansCasseNiAccent("nom").getString());
	}

	@Test
	public void recordsOutliveTheEngineThatWroteThem() {
		addList("Courses", 1);
		AndroidAppRuntime.instance.releaseAll();
		DatasourceConfig liste = HfStrings.getHfObject("liste");
		HfStrings.seekFirst(liste, HfStrings.getHfItem("nom"), new WDChaine("Courses"));
		assertTrue(HfStrings.isFound(liste).getBoolean());
		assertEquals(1, liste.getRubriqueSansCasseNiAccent("positionzr").getInt());
	}
}
