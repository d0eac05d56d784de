package fr.pcsoft.wdjava.ui.champs.time.scheduler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;

import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The appointment-view internal windows build their fields in the running window. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentViewWindowsTest {

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void eachWindowBuildsItsFields() {
		Activity accueil = Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GWDFIFI_WinDevVueRDV vue = new GWDFIFI_WinDevVueRDV();
		GWDFIFI_WinDevVueRDV_EXPRESS express = new GWDFIFI_WinDevVueRDV_EXPRESS();
		for (WDFenetreInterne fenetre : new WDFenetreInterne[] {vue, express}) {
			fenetre.charger();
			ViewGroup racine = (ViewGroup) fenetre.getVue(accueil);
			((ViewGroup) accueil.findViewById(android.R.id.content)).addView(racine);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(6, fenetre.Q0.tous().size());
			assertEquals(6, racine.getChildCount());
		}
		// three captions, three images; the image button and the second image start hidden
		assertEquals(TextView.class, vue.mWD_Libelle1.getVue().getClass().getSuperclass());
		assertEquals(TextView.class, vue.mWD_Contenu.getVue().getClass());
		assertEquals(View.VISIBLE, ((ImageView) vue.mWD_Image1.getVue()).getVisibility());
		assertEquals(View.GONE, vue.mWD_Bouton.getVue().getVisibility());
		assertEquals(View.GONE, express.mWD_Image2.getVue().getVisibility());
		float densite = accueil.getResources().getDisplayMetrics().density;
		assertEquals(Math.round(36 * densite), vue.mWD_Contenu.getVue().getTop());
		assertEquals(Math.round(36 * densite), express.mWD_Contenu.getVue().getLeft());
	}
}
