package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.activity.ActivityHolder;
import app.detect.FileUtil;
import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.application.WDAndroidApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Opening a URL or a file from generated code (CommandBridge.runCommand) on a running activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class CommandBridgeTest {

	private Activity activite;

	@Before
	public void ouvrirActivite() {
		activite = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityHolder.currentActivity = activite;
	}

	@After
	public void fermer() {
		ActivityHolder.currentActivity = null;
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void urlIsHandedToTheHostInAnIntent() {
		assertTrue(CommandBridge.runCommand("https://example.org/about").getBoolean());
		Intent intent = shadowOf(activite).getNextStartedActivity();
		assertEquals(Uri.parse("https://example.org/about"), intent.getData());
	}

	/**
	 * A local file of a type the device does not know: the user picks the type in a list, then the
	 * file is handed to the host. (The path loses its first character before it is resolved, the
	 * file scheme being hidden: "/notes.wdx" is the file notes.wdx of the runtime's directory.)
	 */
	@Test
	public void fileOfUnknownTypeIsOpenedAfterTheTypeIsPicked() throws IOException {
		File fichier = new File(FileUtil.getTempDir(), "notes.wdx");
		fichier.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(fichier)) {
			out.write('x');
		}
		int[] choix = new int[1];
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog liste = ShadowAlertDialog.getLatestAlertDialog();
			choix[0] = liste.getListView().getCount();
			shadowOf(liste).clickOnItem(0);
		});
		assertTrue(CommandBridge.runCommand("/notes.wdx").getBoolean());
		assertEquals(4, choix[0]);
		Intent intent = shadowOf(activite).getNextStartedActivity();
		assertEquals(Uri.fromFile(fichier), intent.getData());
	}
}
