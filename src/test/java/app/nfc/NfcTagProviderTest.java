package app.nfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.nfc.WDNFCActivity;
import fr.pcsoft.wdjava.nfc.WDNFCManager;

import java.time.Duration;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * readTag and writeTag open the NFC screen and wait, dispatching the caller's events, for the tag
 * the screen reads or writes; the screen prompts for a tag until one comes.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcTagProviderTest {

	@Before
	public void start() {
		Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	@After
	public void tearDown() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	/** A tag of the technology (6: NDEF) whose extras hold the NDEF message. */
	private static Tag tag(int technology, NdefMessage message) {
		Bundle extras = new Bundle();
		extras.putParcelable("ndefmsg", message);
		extras.putInt("ndefmaxlength", 256);
		extras.putInt("ndefcardstate", 1);
		extras.putInt("ndeftype", 2);
		return new Tag(new byte[] { 1, 2, 3 }, new int[] { technology }, new Bundle[] { extras }, 1, 0L, null);
	}

	/** Once the runtime has asked for the NFC screen, the action runs on that screen, made from its intent. */
	private static void onScreen(Consumer<ActivityController<WDNFCActivity>> action) {
		new Handler(Looper.getMainLooper()).post(() -> {
			Intent started;
			long end = System.currentTimeMillis() + 5000;
			while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
					&& System.currentTimeMillis() < end) {
				Thread.yield();
			}
			assertEquals(WDNFCActivity.class.getName(), started.getComponent().getClassName());
			action.accept(Robolectric.buildActivity(WDNFCActivity.class, started).setup());
		});
	}

	private static Intent found(Tag tag) {
		return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
	}

	@Test
	public void writeTagWritesTheTagTheScreenFindsAndReadTagReadsItBack() {
		NdefMessage message = new NdefMessage(NdefRecord.createTextRecord("en", "groceries"));
		TagTasksTest device = new TagTasksTest();
		onScreen(screen -> screen.newIntent(found(device.ndefTag(null))));
		assertTrue(WDNFCManager.writeTag(new WDNFCManager.TagNFC(null, message)));

		onScreen(screen -> screen.newIntent(found(tag(6, device.written))));
		WDNFCManager.TagNFC read = WDNFCManager.readTag();
		assertEquals(message, read.message);
		assertArrayEquals(new byte[] { 1, 2, 3 }, read.id);
	}

	@Test
	public void screenPromptsForATagAfterTheDelay() {
		WDNFCActivity screen = Robolectric.buildActivity(WDNFCActivity.class).setup().get();
		TextView message = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		screen.setMessage("opening");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("opening", message.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WDNFCActivity.PROMPT_DELAY));
		assertEquals(DelayedCallback.text, message.getText().toString());
	}

	@Test
	public void screenClosedGivesNoTagAndATagWithoutNdefIsAnError() {
		onScreen(screen -> screen.pause().stop().destroy());
		assertNull(WDNFCManager.readTag());

		onScreen(screen -> screen.newIntent(found(tag(1, null))));
		assertThrows(WDException.class, WDNFCManager::readTag);
	}
}
