package app.focus;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;
import com.ixririx.makhlouf.to_do_list.wdgen.GWDPTo_Do_List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** R2: the focus goes to the next field of the window, in its navigation order. */
@RunWith(RobolectricTestRunner.class)
public class FocusNavigatorTest {

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void focusNextGoesToTheFieldAfterTheFocusedOne() {
		Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GWDFFEN_Accueil fenetre = GWDPTo_Do_List.u.mWD_FEN_Accueil;
		fenetre.mWD_EDT_TextNoCaption.getVue().clearFocus();
		FocusNavigator.getInstance().component = fenetre.mWD_ZR_Listes;
		assertTrue(FocusNavigator.getInstance().focusNext());
		assertTrue(fenetre.mWD_EDT_TextNoCaption.getVue().isFocused());
		assertSame(fenetre.mWD_EDT_TextNoCaption, FocusNavigator.getInstance().component);
	}
}
