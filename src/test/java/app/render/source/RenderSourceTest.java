package app.render.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.database.hf.DatasourceConfig;
import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;
import com.ixririx.makhlouf.to_do_list.wdgen.GWDPTo_Do_List;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home window's looper as a render source: its rows' attribute values by position, drawn per row. */
@RunWith(RobolectricTestRunner.class)
public class RenderSourceTest {

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void looperGivesItsRowsValuesByPosition() {
		Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		DatasourceConfig liste = WDHF_Manager.a("liste");
		for (String nom : new String[] {"Courses", "Cadeaux"}) {
			liste.reset("");
			liste.getRubriqueSansCasseNiAccent("nom").setValeur(new WDChaine(nom));
			liste.getRubriqueSansCasseNiAccent("positionzr").setValeur(new WDEntier4((int) liste.count() + 1));
			liste.add();
		}
		GWDPTo_Do_List.u.mWD_FEN_Accueil.mWD_ZR_Listes.remplir();

		RenderSource source = GWDPTo_Do_List.u.mWD_FEN_Accueil.mWD_ZR_Listes;
		assertEquals("Cadeaux", source.getValueAt(1, 1).getString());
		assertEquals(liste.readValue(liste.browse("positionzr")[1], "idliste").getInt(), source.getValueAt(0, 1).getInt());
		assertTrue(source.getRenderingMode().isPerRow());
	}
}
