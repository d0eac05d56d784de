package com.ixririx.makhlouf.to_do_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import app.database.hf.DatasourceConfig;
import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;
import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Liste;
import com.ixririx.makhlouf.to_do_list.wdgen.GWDPTo_Do_List;

import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

/** The tasks of a list, in the list window opened from the home window. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

	private ActivityController<GWDFFEN_Accueil.WDActiviteFenetre> demarrage;
	private Activity liste;

	@Before
	public void ouvrirUneListe() {
		demarrage = Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		ListsTest.repondre("Courses");
		demarrage.get().onOptionsItemSelected(new RoboMenuItem(1));
		Intent intent = shadowOf(demarrage.get()).getNextStartedActivity();
		demarrage.pause();
		liste = Robolectric.buildActivity(GWDFFEN_Liste.WDActiviteFenetre.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	private void nouvelleTache(String... reponses) {
		ListsTest.repondre(reponses);
		liste.onOptionsItemSelected(new RoboMenuItem(1));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> effectuees() {
		DatasourceConfig source = WDHF_Manager.a("tache");
		List<String> etats = new ArrayList<>();
		for (long enregistrement : source.browse("positionzr")) {
			etats.add(source.readValue(enregistrement, "nom").getString() + "=" + source.readValue(enregistrement, "effectue").getBoolean());
		}
		return etats;
	}

	@Test
	public void listWindowShowsItsTitleNoTaskThenNewTasksOfThisList() {
		assertEquals("Courses", liste.getActionBar().getTitle().toString());
		assertNotNull(AppStartTest.texte(liste, "No Task"));
		assertNotNull(AppStartTest.texte(liste, "Ad"));
		nouvelleTache("Pain");
		nouvelleTache("", "");
		nouvelleTache("Lait");
		assertEquals(List.of("Pain", "Lait"), ListsTest.noms("tache"));
		assertEquals(2, ListsTest.looper(liste).getAdapter().getCount());
		assertNull(AppStartTest.texte(liste, "No Task"));
	}

	@Test
	public void aListOpenedAfterAnotherStartsFromItsDeclaredStateWithTheBannerAtTheBottom() {
		nouvelleTache("Pain");
		liste.onBackPressed();
		demarrage.resume();
		shadowOf(Looper.getMainLooper()).idle();
		ListsTest.repondre("Office");
		demarrage.get().onOptionsItemSelected(new RoboMenuItem(1));
		Activity office = Robolectric.buildActivity(GWDFFEN_Liste.WDActiviteFenetre.class, shadowOf(demarrage.get()).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Office", office.getActionBar().getTitle().toString());
		assertNotNull(AppStartTest.texte(office, "No Task"));
		assertEquals(0, ListsTest.looper(office).getAdapter().getCount());
		AppStartTest.banniereEnBas(office);

		office.onBackPressed();
		ListView zone = ListsTest.looper(demarrage.get());
		zone.performItemClick(zone.getAdapter().getView(0, null, zone), 0, 0);
		Activity courses = Robolectric.buildActivity(GWDFFEN_Liste.WDActiviteFenetre.class, shadowOf(demarrage.get()).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(AppStartTest.texte(courses, "Pain"));
		assertNull(AppStartTest.texte(courses, "No Task"));
	}

	@Test
	public void tapFlipsDoneOfThatTaskOnly() {
		nouvelleTache("Pain");
		nouvelleTache("Lait");
		ListView zone = ListsTest.looper(liste);
		zone.performItemClick(zone.getAdapter().getView(1, null, zone), 1, 0);
		assertEquals(List.of("Pain=false", "Lait=true"), effectuees());
		zone.performItemClick(zone.getAdapter().getView(1, null, zone), 1, 0);
		assertEquals(List.of("Pain=false", "Lait=false"), effectuees());
	}

	@Test
	public void renameFromTheContextMenuAndReorder() {
		nouvelleTache("Pain");
		nouvelleTache("Lait");
		ListView zone = ListsTest.looper(liste);
		ListsTest.renommer(liste, 0, "Baguette");
		assertNull(GWDPTo_Do_List.u.mWD_FEN_Liste.mWD_MENU_Tache.getContextuelActionBar());
		assertNotNull(AppStartTest.texte(liste, "Baguette"));
		assertEquals(List.of("Baguette", "Lait"), ListsTest.noms("tache"));

		GWDPTo_Do_List.u.mWD_FEN_Liste.mWD_ZR_Taches.deplacerLigne(2, 1);
		assertEquals(List.of("Lait", "Baguette"), ListsTest.noms("tache"));
	}
}
