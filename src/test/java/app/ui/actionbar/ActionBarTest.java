package app.ui.actionbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toolbar;

import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;
import com.ixririx.makhlouf.to_do_list.wdgen.GWDPTo_Do_List;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home window's action bar: colour, slide out of sight and back with its events, detach. */
@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

	private Activity accueil;
	private GWDFFEN_Accueil fenetre;

	@Before
	public void demarrer() {
		accueil = Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		fenetre = GWDPTo_Do_List.u.mWD_FEN_Accueil;
	}

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	private static void attendre(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private int couleurTitre() {
		Spanned titre = (Spanned) accueil.getActionBar().getTitle();
		return titre.getSpans(0, titre.length(), ForegroundColorSpan.class)[0].getForegroundColor();
	}

	/** The bar shows the window's colour when it opens; generated code's colour change shows after. */
	@Test
	public void colourGoesToTheTitleAndTheLeftButton() {
		assertEquals(0xFFFFFFFF, couleurTitre());
		WDActionBar barre = fenetre.mWD_ACTB_ActionBar;
		barre.setProp(EWDPropriete.PROP_COULEUR, 0x0000FF);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(0xFFFF0000, couleurTitre());
		assertEquals(new PorterDuffColorFilter(0xFFFF0000, PorterDuff.Mode.SRC_IN),
				((Toolbar) barre.T).getNavigationIcon().getColorFilter());
	}

	@Test
	public void hideAndShowSlideTheBarAndRunTheirOwnEvents() {
		List<Integer> evenements = new ArrayList<>();
		WDActionBar barre = new WDActionBar() {
			@Override
			public void appelPCode(int code) {
				evenements.add(code);
			}
		};
		barre.setFenetre(fenetre);
		barre.terminerInitialisation();
		barre.appliquer(accueil.getActionBar());
		View cadre = (View) barre.T.getParent();

		barre.masquer(true);
		attendre(300);
		assertEquals(-accueil.getActionBar().getHeight(), cadre.getTranslationY(), 0.5f);
		barre.masquer(false);
		attendre(300);
		assertEquals(0f, cadre.getTranslationY(), 0f);
		assertEquals(Arrays.asList(240, 239), evenements);
	}

	/** The home window's bar hides on scroll: scrolling the lists down slides it away. */
	@Test
	public void scrollingTheListsDownSlidesTheBarAway() {
		View liste = fenetre.mWD_ZR_Listes.getVue();
		long t = SystemClock.uptimeMillis();
		liste.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
		liste.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
		attendre(300);
		View cadre = (View) fenetre.mWD_ACTB_ActionBar.T.getParent();
		assertEquals(-accueil.getActionBar().getHeight(), cadre.getTranslationY(), 0.5f);
	}

	/** Closing the window detaches its bar: the bar's view leaves the activity, the bar keeps none of its views. */
	@Test
	public void closingTheWindowDetachesItsBar() {
		WDActionBar barre = fenetre.mWD_ACTB_ActionBar;
		View vue = barre.T;
		accueil.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(vue.getParent());
		assertNull(barre.T);
	}
}
