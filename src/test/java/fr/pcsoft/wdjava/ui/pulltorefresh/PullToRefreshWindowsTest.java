package fr.pcsoft.wdjava.ui.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.runtime.AndroidAppRuntime;
import app.widget.RenderHost;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;

import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pull-to-refresh internal windows build their fields and show the plane of each state. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshWindowsTest {

	private Activity accueil;

	@Before
	public void demarrer() {
		accueil = Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	/** Shows the internal window in the running window; its four fields, in the order image, hint, gauge, caption. */
	private RenderHost[] afficher(WDFenetreInterne fenetre) {
		fenetre.charger();
		((ViewGroup) accueil.findViewById(android.R.id.content)).addView(fenetre.getVue(accueil));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, fenetre.Q0.tous().size());
		return fenetre.Q0.tous().toArray(new RenderHost[0]);
	}

	private static void verifierPlan(RenderHost[] champs, int image, int jauge) {
		assertEquals(image, champs[0].getVue().getVisibility());
		assertEquals(image, champs[1].getVue().getVisibility());
		assertEquals(jauge, champs[2].getVue().getVisibility());
		assertEquals(jauge, champs[3].getVue().getVisibility());
	}

	@Test
	public void eachStateShowsItsPlane() {
		for (WDFenetreInterne fenetre : new WDFenetreInterne[] {new GWDFIFI_PULL_TO_REFRESH(), new GWDFIFI_PULL_TO_REFRESH_EXPRESS()}) {
			RenderHost[] champs = afficher(fenetre);
			assertTrue(((ProgressBar) champs[2].getVue()).isIndeterminate());
			// pull, then release: the image and its hint
			verifierPlan(champs, View.VISIBLE, View.GONE);
			fenetre.setPlanAffiche(2);
			verifierPlan(champs, View.VISIBLE, View.GONE);
			// refreshing: the turning gauge and its caption
			fenetre.setPlanAffiche(3);
			verifierPlan(champs, View.GONE, View.VISIBLE);
			fenetre.setPlanAffiche(1);
			verifierPlan(champs, View.VISIBLE, View.GONE);
		}
	}
}
