package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;
import com.ixririx.makhlouf.to_do_list.wdgen.GWDFIFI_Sliding;
import com.ixririx.makhlouf.to_do_list.wdgen.GWDPTo_Do_List;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Animation parameters set by generated code on an image control of the side menu. */
@RunWith(RobolectricTestRunner.class)
public class AnimationBridgeTest {

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void parameterReachesTheImageOtherValuesAreAnError() {
		Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		GWDFIFI_Sliding menu = (GWDFIFI_Sliding) GWDPTo_Do_List.u.mWD_FEN_Accueil.mWD_FEN_Accueil_LeftSliding.getFenetreInterne();
		assertEquals(300, (int) menu.mWD_IMG_Visuel.parametresAnimation.get("duree"));
		AnimationBridge.setAnimationParam(menu.mWD_IMG_Visuel, "duree", new WDEntier4(40));
		assertEquals(40, (int) menu.mWD_IMG_Visuel.parametresAnimation.get("duree"));
		try {
			AnimationBridge.setAnimationParam(new WDChaine("IMG_Logo"), "duree", new WDEntier4(40));
			fail();
		} catch (WDException e) {
			assertTrue(e.getMessage().contains("WDChaine"));
		}
	}
}
