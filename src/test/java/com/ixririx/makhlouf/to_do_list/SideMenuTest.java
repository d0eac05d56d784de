package com.ixririx.makhlouf.to_do_list;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.email.EmailIntentSender;
import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;
import com.ixririx.makhlouf.to_do_list.wdgen.GWDFIFI_Sliding;
import com.ixririx.makhlouf.to_do_list.wdgen.GWDPTo_Do_List;

import fr.pcsoft.wdjava.core.erreur.WDException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPackageManager;

/** The side menu's social buttons and mail button start their intents. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

	private Activity accueil;
	private GWDFIFI_Sliding menu;

	@Before
	public void ouvrirLeMenu() {
		accueil = Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		accueil.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		shadowOf(Looper.getMainLooper()).idle();
		menu = (GWDFIFI_Sliding) GWDPTo_Do_List.u.mWD_FEN_Accueil.mWD_FEN_Accueil_LeftSliding.getFenetreInterne();
	}

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	private Intent cliquer(View vue) {
		while (!vue.hasOnClickListeners()) {
			vue = (View) vue.getParent();
		}
		vue.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(accueil).getNextStartedActivity();
	}

	@Test
	public void socialButtonsOpenTheirLinks() {
		assertEquals(Uri.parse("https://www.youtube.com/channel/UCexampleChannel00000002?sub_confirmation=1"),
				cliquer(menu.mWD_ZM_Menu.mWD_BTN_NoName3.getVue()).getData());
		assertEquals(Uri.parse("https://www.youtube.com/channel/UCexampleChannel00000001"),
				cliquer(menu.mWD_ZM_Menu.mWD_BTN_NoName5.getVue()).getData());
	}

	/**
	 * A menu row hands its link to the command bridge. The links of the two rows are hidden
	 * texts (compact), no URL as they stand: the bridge reports that to the error manager.
	 */
	@Test
	public void menuRowHandsItsLinkToTheCommandBridge() {
		View ligne = ((ViewGroup) menu.mWD_ZM_Menu.getVue()).getChildAt(0);
		try {
			ligne.performClick();
			fail();
		} catch (WDException e) {
			assertEquals(1, menu.mWD_ZM_Menu.getInt());
		}
		assertNull(shadowOf(accueil).getNextStartedActivity());
	}

	/** The host's mail app takes the mail intent as the sender builds it (its action is a hidden string). */
	@Test
	public void mailButtonHandsTheMailToTheHostMailApp() {
		ComponentName appli = new ComponentName("org.example.mail", "org.example.mail.Compose");
		ShadowPackageManager pm = shadowOf(accueil.getPackageManager());
		pm.addActivityIfNotPresent(appli);
		IntentFilter filtre = new IntentFilter(EmailIntentSender.extraKeys[6]);
		filtre.addCategory(Intent.CATEGORY_DEFAULT);
		String scheme = Uri.parse(EmailIntentSender.extraKeys[2]).getScheme();
		filtre.addDataScheme(scheme != null ? scheme : "");
		pm.addIntentFilterForActivity(appli, filtre);

		Intent mail = cliquer(menu.mWD_BTN_Action.getVue());
		assertEquals(EmailIntentSender.extraKeys[6], mail.getAction());
		assertArrayEquals(new String[] {"F955C1FAC62756EDE067D29D7880366051C4411E17E14A940A7F9FBE110ADB6A6AF7A595642A5DA07BE7287CFC6B8C8B"},
				mail.getStringArrayExtra(EmailIntentSender.extraKeys[10]));
	}
}
