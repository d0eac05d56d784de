package app.oauth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;

import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.net.oauth2.WDOAuth2Manager$OAuth2Parameters;
import fr.pcsoft.wdjava.net.oauth2.WDOAuth2Manager$OAuth2Token;
import fr.pcsoft.wdjava.net.oauth2.WDOAuth2Manager$OAuthActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * OAuth2 parameters and token cross a Parcel; the authorization screen's task waits for the
 * server's answer and ends the screen with the token, with its error, or cancelled by the button.
 * The answer's file is a test file (its name in the task's table is hidden, left blank).
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationTaskTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	private String nomCache;
	private File reponse;

	@Before
	public void setUp() {
		nomCache = AuthorizationTask.encodedStrings[5];
		reponse = new File(dossier.getRoot(), "reponse");
		AuthorizationTask.encodedStrings[5] = reponse.getPath();
	}

	@After
	public void tearDown() {
		AuthorizationTask.encodedStrings[5] = nomCache;
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	private static <T> T traverse(android.os.Parcelable objet) {
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(objet, 0);
		parcel.setDataPosition(0);
		T lu = parcel.readParcelable(AuthorizationTaskTest.class.getClassLoader());
		parcel.recycle();
		return lu;
	}

	@Test
	public void parametersAndTokenCrossParcel() {
		WDOAuth2Manager$OAuth2Parameters parametres = new WDOAuth2Manager$OAuth2Parameters();
		parametres.clientId = "client";
		parametres.clientSecret = "secret";
		parametres.urlAuth = "http://127.0.0.1:8080/auth";
		parametres.urlToken = "http://127.0.0.1:8080/token";
		parametres.scope = "lists";
		WDOAuth2Manager$OAuth2Parameters lus = traverse(parametres);
		assertEquals("client", lus.clientId);
		assertEquals("secret", lus.clientSecret);
		assertEquals("http://127.0.0.1:8080/auth", lus.urlAuth);
		assertEquals("http://127.0.0.1:8080/token", lus.urlToken);
		assertEquals("lists", lus.scope);
		assertNull(lus.urlRedirection);

		WDOAuth2Manager$OAuth2Token jeton = traverse(new WDOAuth2Manager$OAuth2Token("{\"access_token\":\"abc\"}"));
		assertEquals("{\"access_token\":\"abc\"}", jeton.reponseServeur);
	}

	private ActivityController<WDOAuth2Manager$OAuthActivity> ecran() {
		Intent intent = new Intent(AndroidAppRuntime.instance.context, WDOAuth2Manager$OAuthActivity.class);
		intent.putExtra(WDOAuth2Manager$OAuthActivity.EXTRA_PARAMETRES, new WDOAuth2Manager$OAuth2Parameters());
		return Robolectric.buildActivity(WDOAuth2Manager$OAuthActivity.class, intent).setup();
	}

	/** Runs the main thread until the task has ended the screen. */
	private static void attendFin(Activity activite) throws InterruptedException {
		for (int i = 0; i < 500 && !activite.isFinishing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activite.isFinishing());
	}

	/** From the app's start: the token the screen ends with gives its properties as generated code reads them. */
	@Test
	public void deliversTokenOfAnswer() throws Exception {
		Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup();
		ActivityController<WDOAuth2Manager$OAuthActivity> ecran = ecran();
		ecran.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/retour?code=abc")));
		attendFin(ecran.get());
		assertEquals(Activity.RESULT_OK, shadowOf(ecran.get()).getResultCode());
		WDOAuth2Manager$OAuth2Token jeton = shadowOf(ecran.get()).getResultIntent().getParcelableExtra(AuthorizationTask.encodedStrings[0]);
		assertTrue(jeton.getProp(EWDPropriete.PROP_VALIDE).getBoolean());
		assertEquals("http://127.0.0.1/retour?code=abc", jeton.getProp(EWDPropriete.PROP_REPONSESERVEUR).getString());
		assertEquals("http://127.0.0.1/retour?code=abc", jeton.getProp(EWDPropriete.PROP_VALEUR).getString());
		assertTrue(!reponse.exists());
	}

	@Test
	public void deliversErrorWhenAnswerCannotBeLocked() throws Exception {
		Files.write(reponse.toPath(), new byte[] { 'x' });
		try (RandomAccessFile tenu = new RandomAccessFile(reponse, "rw"); FileLock verrou = tenu.getChannel().lock()) {
			ActivityController<WDOAuth2Manager$OAuthActivity> ecran = ecran();
			attendFin(ecran.get());
			assertEquals(Activity.RESULT_CANCELED, shadowOf(ecran.get()).getResultCode());
			assertTrue(shadowOf(ecran.get()).getResultIntent().hasExtra(AuthorizationTask.encodedStrings[1]));
			// the task's handle on the answer is closed: only the holder's stays open
			assertEquals(1, ouverts(reponse));
		}
	}

	/** The descriptors this process holds open on the file (Linux's /proc/self/fd). */
	private static int ouverts(File fichier) throws Exception {
		int n = 0;
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				n += Files.readSymbolicLink(fd.toPath()).toString().equals(fichier.getCanonicalPath()) ? 1 : 0;
			} catch (java.io.IOException fermeEntreTemps) {
			}
		}
		return n;
	}

	@Test
	public void cancelButtonEndsWithoutToken() throws Exception {
		ActivityController<WDOAuth2Manager$OAuthActivity> ecran = ecran();
		((android.view.ViewGroup) ecran.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
		attendFin(ecran.get());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(ecran.get()).getResultCode());
		assertTrue(shadowOf(ecran.get()).getResultIntent().getExtras() == null);
	}
}
