package app.email;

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

import app.activity.ActivityHolder;
import app.calendar.errors.EmailException;
import app.runtime.AndroidAppRuntime;
import app.types.EmailValueList;

import fr.pcsoft.wdjava.core.application.WDAndroidApp;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.email.WDVariableEmail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/** The side menu's mail button: the shared e-mail variable handed to the host's mail app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class EmailIntentSenderTest {

	private Activity activite;

	@Before
	public void ouvrirActivite() {
		activite = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityHolder.currentActivity = activite;
		// the mail as GWDBTN_Action.clicSurBoutonGauche fills it: recipient 1, one recipient
		WDVariableEmail.getDestinataire().get(1).setValeur(new WDChaine("contact@example.org"));
		if (WDVariableEmail.k == null) {
			WDVariableEmail.k = new EmailValueList(10, 7, 8);
		}
		WDVariableEmail.k.setValeur(1);
	}

	@After
	public void fermer() {
		ActivityHolder.currentActivity = null;
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	/** The host's mail app: takes the action and data scheme the sender uses, as they stand. */
	private void installerAppliMail() {
		ComponentName appli = new ComponentName("org.example.mail", "org.example.mail.Compose");
		ShadowPackageManager pm = shadowOf(activite.getPackageManager());
		pm.addActivityIfNotPresent(appli);
		IntentFilter filtre = new IntentFilter(EmailIntentSender.extraKeys[6]);
		filtre.addCategory(Intent.CATEGORY_DEFAULT);
		String scheme = Uri.parse(EmailIntentSender.extraKeys[2]).getScheme();
		filtre.addDataScheme(scheme != null ? scheme : "");
		pm.addIntentFilterForActivity(appli, filtre);
	}

	/**
	 * The button's mail (its subject is empty while the subject keys are hidden) carries the
	 * recipient; a subject set is carried under its key. The extra keys are hidden strings: while
	 * they are blank, a subject takes the recipients' key, so each is sent on its own here.
	 */
	@Test
	public void mailGoesToTheHostMailApp() {
		installerAppliMail();
		WDVariableEmail.getSujet().setValeur(new WDChaine(""));
		EmailIntentSender.sendEmail();
		Intent intent = shadowOf(activite).getNextStartedActivity();
		assertEquals(EmailIntentSender.extraKeys[6], intent.getAction());
		assertArrayEquals(new String[] { "contact@example.org" }, intent.getStringArrayExtra(EmailIntentSender.extraKeys[10]));

		WDVariableEmail.getSujet().setValeur(new WDChaine("To Do List"));
		EmailIntentSender.sendEmail();
		assertEquals("To Do List", shadowOf(activite).getNextStartedActivity().getStringExtra(EmailIntentSender.extraKeys[9]));
	}

	/** No mail app on the host: EmailException, for the caller's error manager; nothing started. */
	@Test
	public void noMailAppRaisesEmailException() {
		try {
			EmailIntentSender.sendEmail();
			fail();
		} catch (EmailException e) {
			assertNull(shadowOf(activite).getNextStartedActivity());
		}
	}
}
