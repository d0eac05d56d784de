package com.ixririx.makhlouf.to_do_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The lists of the home window, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	private ActivityController<GWDFFEN_Accueil.WDActiviteFenetre> demarrage;
	private Activity accueil;

	@Before
	public void demarrer() {
		demarrage = Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup();
		accueil = demarrage.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	/** Answers the dialogs to come, in order: a text types it and clicks OK, null clicks Cancel, "" just OK. */
	static void repondre(String... reponses) {
		repondre(50, reponses);
	}

	private static void repondre(int essais, String... reponses) {
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog dialogue = (AlertDialog) ShadowDialog.getLatestDialog();
			if (dialogue == null || !dialogue.isShowing()) {
				if (essais > 0) {
					repondre(essais - 1, reponses);
				}
				return;
			}
			if (reponses[0] != null && shadowOf(dialogue).getView() instanceof EditText) {
				((EditText) shadowOf(dialogue).getView()).setText(reponses[0]);
			}
			dialogue.getButton(reponses[0] == null ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE).performClick();
			if (reponses.length > 1) {
				repondre(java.util.Arrays.copyOfRange(reponses, 1, reponses.length));
			}
		});
	}

	private void nouvelleListe(String... reponses) {
		repondre(reponses);
		accueil.onOptionsItemSelected(new RoboMenuItem(1));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> noms(String fichier) {
		DatasourceConfig source = WDHF_Manager.a(fichier);
		List<String> noms = new ArrayList<>();
		for (long enregistrement : source.browse("positionzr")) {
			noms.add(source.readValue(enregistrement, "nom").getString());
		}
		return noms;
	}

	static ListView looper(Activity activity) {
		for (android.view.View vue : AppStartTest.vues(activity.getWindow().getDecorView())) {
			if (vue instanceof ListView) {
				return (ListView) vue;
			}
		}
		return null;
	}

	/** Long-presses a row and chooses "Renommer" in the contextual bar's menu, answering the input box with this name. */
	static void renommer(Activity activity, int ligne, String nom) {
		ListView zone = looper(activity);
		zone.getOnItemLongClickListener().onItemLongClick(zone, zone.getChildAt(ligne), ligne, 0);
		shadowOf(Looper.getMainLooper()).idle();
		ActionMode barre = ReflectionHelpers.getField(activity.getActionBar(), "mActionMode");
		assertEquals("Renommer", barre.getMenu().getItem(0).getTitle().toString());
		repondre(nom);
		barre.getMenu().performIdentifierAction(barre.getMenu().getItem(0).getItemId(), 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void newListIsAddedOpensItsWindowAndIsListedAfterBack() {
		nouvelleListe("Courses");
		assertEquals(List.of("Courses"), noms("liste"));
		Intent intent = shadowOf(accueil).getNextStartedActivity();
		assertEquals(GWDFFEN_Liste.WDActiviteFenetre.class.getName(), intent.getComponent().getClassName());
		demarrage.pause();
		ActivityController<GWDFFEN_Liste.WDActiviteFenetre> fenetre = Robolectric.buildActivity(GWDFFEN_Liste.WDActiviteFenetre.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Courses", fenetre.get().getActionBar().getTitle().toString());

		fenetre.get().onBackPressed();
		fenetre.pause();
		demarrage.resume();
		fenetre.stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, looper(accueil).getAdapter().getCount());
		assertNull(AppStartTest.texte(accueil, "No List"));
		nouvelleListe("Travail");
		assertEquals(List.of("Courses", "Travail"), noms("liste"));
	}

	@Test
	public void emptyOrDuplicateNameShowsAMessageAndCancelAddsNothing() {
		nouvelleListe("Courses");
		nouvelleListe("", "");
		nouvelleListe("Courses", "");
		nouvelleListe((String) null);
		assertEquals(List.of("Courses"), noms("liste"));
	}

	/** Creates lists; each opens its window, which is closed again. */
	private void creer(String... noms) {
		for (String nom : noms) {
			nouvelleListe(nom);
			Intent intent = shadowOf(accueil).getNextStartedActivity();
			demarrage.pause();
			ActivityController<GWDFFEN_Liste.WDActiviteFenetre> fenetre = Robolectric.buildActivity(GWDFFEN_Liste.WDActiviteFenetre.class, intent).setup();
			fenetre.get().onBackPressed();
			fenetre.pause();
			demarrage.resume();
			fenetre.stop().destroy();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void tapOpensTheRowsListLongPressRenamesIt() {
		creer("Courses", "Travail");
		ListView zone = looper(accueil);
		zone.performItemClick(zone.getAdapter().getView(0, null, zone), 0, 0);
		Intent intent = shadowOf(accueil).getNextStartedActivity();
		assertNotNull(intent);
		Activity liste = Robolectric.buildActivity(GWDFFEN_Liste.WDActiviteFenetre.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Courses", liste.getActionBar().getTitle().toString());

		renommer(accueil, 1, "Bureau");
		assertNull(GWDPTo_Do_List.u.mWD_FEN_Accueil.mWD_MENU_ZR.getContextuelActionBar());
		assertNotNull(AppStartTest.texte(accueil, "Bureau"));
		assertEquals(List.of("Courses", "Bureau"), noms("liste"));
	}

	@Test
	public void draggingARowSavesTheOrderAndSearchFiltersByPrefix() {
		creer("Courses", "Travail", "Cadeaux");
		GWDPTo_Do_List.u.mWD_FEN_Accueil.mWD_ZR_Listes.deplacerLigne(3, 1);
		assertEquals(List.of("Cadeaux", "Courses", "Travail"), noms("liste"));

		EditText recherche = GWDPTo_Do_List.u.mWD_FEN_Accueil.mWD_EDT_TextNoCaption.T0;
		recherche.setText("co");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, looper(accueil).getAdapter().getCount());
	}
}
