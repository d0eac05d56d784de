package app.wifi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.application.WDAndroidApp;
import fr.pcsoft.wdjava.net.WDServiceConnexionWifi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The Wi-Fi service's receiver waits while a connection is in progress, then acts once and stops the service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class WifiStateReceiverTest {

	@After
	public void tearDown() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	private static void sendState(WDServiceConnexionWifi service, NetworkInfo.DetailedState state) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.UNKNOWN);
		service.sendBroadcast(new Intent(WifiStateReceiver.INTENT_KEYS[0]).putExtra(WifiStateReceiver.INTENT_KEYS[1], info));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void stateChangeReachesReceiver() {
		WDServiceConnexionWifi service = Robolectric.buildService(WDServiceConnexionWifi.class).create().get();

		sendState(service, NetworkInfo.DetailedState.CONNECTING);
		assertFalse(service.networksReenabled);
		assertFalse(shadowOf(service).isStoppedBySelf());

		sendState(service, NetworkInfo.DetailedState.DISCONNECTED);
		assertTrue(service.networksReenabled);
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
