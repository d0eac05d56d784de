package com.ixririx.makhlouf.to_do_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.activity.ActivityHolder;
import app.bridge.DialogBridge;
import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The app starts from its launcher on the "Lists" window; the README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	/** Each test starts as a new process does: no activity is left from an earlier test. */
	@Before
	public void setUp() {
		ActivityHolder.currentActivity = null;
	}

	@After
	public void tearDown() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	static List<View> vues(View vue) {
		List<View> toutes = new ArrayList<>();
		toutes.add(vue);
		if (vue instanceof ViewGroup) {
			for (int n = 0; n < ((ViewGroup) vue).getChildCount(); n++) {
				toutes.addAll(vues(((ViewGroup) vue).getChildAt(n)));
			}
		}
		return toutes;
	}

	static TextView texte(Activity activity, String texte) {
		for (View vue : vues(activity.getWindow().getDecorView())) {
			if (vue instanceof TextView && texte.contentEquals(((TextView) vue).getText()) && vue.isShown()) {
				return (TextView) vue;
			}
		}
		return null;
	}

	/** The ad banner lies wholly in the window's content, at its bottom. */
	static void banniereEnBas(Activity activity) {
		View banniere = texte(activity, "Ad");
		View contenu = activity.findViewById(android.R.id.content);
		int[] haut = new int[2];
		int[] bas = new int[2];
		banniere.getLocationInWindow(haut);
		contenu.getLocationInWindow(bas);
		int marge = bas[1] + contenu.getHeight() - haut[1] - banniere.getHeight();
		assertTrue("banner " + marge + " px above the bottom", haut[1] >= bas[1] && marge >= 0 && marge <= 8 * contenu.getResources().getDisplayMetrics().density);
	}

	@Test
	public void startShowsTheListsWindow() throws Exception {
		Activity activity = Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup().get();
		shadowOf(activity.getMainLooper()).idle();

		assertEquals("Lists", activity.getActionBar().getTitle().toString());
		Menu menu = shadowOf(activity).getOptionsMenu();
		assertEquals("New List", menu.getItem(0).getTitle().toString());
		EditText recherche = null;
		for (View vue : vues(activity.getWindow().getDecorView())) {
			if (vue instanceof EditText) {
				recherche = (EditText) vue;
			}
		}
		assertEquals("Search...", recherche.getHint().toString());
		assertNotNull(texte(activity, "No List"));
		banniereEnBas(activity);

		View decor = activity.getWindow().getDecorView();
		Bitmap image = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(image));
		File fichier = new File("target/screens/start.png");
		assertTrue(fichier.getParentFile().isDirectory() || fichier.getParentFile().mkdirs());
		try (FileOutputStream out = new FileOutputStream(fichier)) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		shadowOf(activity.getMainLooper()).idle();
		assertNotNull(texte(activity, "About me"));
		assertNotNull(texte(activity, "More Apps"));
		decor.draw(new Canvas(image));
		try (FileOutputStream out = new FileOutputStream("target/screens/side-menu.png")) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void messageAskedBeforeTheFirstWindowIsShownWaitsForIt() {
		// the app has started and opened its first window, whose activity Android has yet to create
		DialogBridge.showMessage("Welcome");
		Activity activity = Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup().get();
		shadowOf(activity.getMainLooper()).idle();

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
		assertEquals("Welcome", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(activity.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
