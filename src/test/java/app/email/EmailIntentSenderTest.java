package app.email;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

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
