package app.focus;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;
import com.ixririx.makhlouf.to_do_list.wdgen.GWDFIFI_Sliding;
import com.ixririx.makhlouf.to_do_list.wdgen.GWDPTo_Do_List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The focus goes to the next field of the window, in its navigation order. */
@RunWith(RobolectricTestRunner.class)
public class FocusNavigatorTest {

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void focusNextGoesToTheFieldAfterTheFocusedOne() {
		Activity accueil = Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		accueil.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		shadowOf(Looper.getMainLooper()).idle();
		GWDFIFI_Sliding menu = (GWDFIFI_Sliding) GWDPTo_Do_List.u.mWD_FEN_Accueil.mWD_FEN_Accueil_LeftSliding.getFenetreInterne();
		// the user focuses the side menu's mail button, the first field of its order
		assertTrue(menu.mWD_BTN_Action.getVue().requestFocus());
		assertTrue(FocusNavigator.getInstance().focusNext());
		assertTrue(menu.mWD_ZM_Menu.getVue().hasFocus());
		assertSame(menu.mWD_ZM_Menu, FocusNavigator.getInstance().component);
	}
}
