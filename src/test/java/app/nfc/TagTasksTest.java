package app.nfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;

import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.application.WDAndroidApp;
import fr.pcsoft.wdjava.nfc.WDNFCActivity;
import fr.pcsoft.wdjava.nfc.WDNFCManager;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The NFC tasks read an NDEF tag into a TagNFC and write a TagNFC's message to a tag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class TagTasksTest {

	NdefMessage written;

	@After
	public void tearDown() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	/** An NDEF tag holding the message; its tag service accepts every call and keeps what is written. */
	Tag ndefTag(NdefMessage message) {
		Bundle extras = new Bundle();
		extras.putParcelable("ndefmsg", message);
		extras.putInt("ndefmaxlength", 256);
		extras.putInt("ndefcardstate", 2);
		extras.putInt("ndeftype", 2);
		INfcTag service = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(), new Class<?>[] { INfcTag.class },
				(proxy, method, args) -> {
					if (method.getName().equals("ndefWrite")) {
						written = (NdefMessage) args[1];
					}
					Class<?> type = method.getReturnType();
					return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : null;
				});
		Tag tag = new Tag(new byte[] { 1, 2, 3 }, new int[] { 6 }, new Bundle[] { extras }, 1, 0L, service);
		// Robolectric's connect() of a tag technology only flags it connected: mark the tag as the platform's does
		tag.setConnectedTechnology(6);
		return tag;
	}

	@Test
	public void readsAndWritesTag() {
		NdefMessage message = new NdefMessage(NdefRecord.createTextRecord("en", "groceries"));
		WDNFCActivity activity = Robolectric.buildActivity(WDNFCActivity.class).setup().get();

		new TagReadTask(activity, null).executeOnExecutor(Runnable::run, ndefTag(message));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		WDNFCManager.TagNFC read = (WDNFCManager.TagNFC) shadowOf(activity).getResultIntent().getParcelableExtra(TagReadTask.messages[1]);
		assertEquals(message, read.message);
		assertArrayEquals(new byte[] { 1, 2, 3 }, read.id);

		WDNFCActivity writer = Robolectric.buildActivity(WDNFCActivity.class).setup().get();
		new TagWriteTask(writer, null).executeOnExecutor(Runnable::run, ndefTag(null), read);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_OK, shadowOf(writer).getResultCode());
		assertEquals(message, written);
	}
}
