package fr.pcsoft.wdjava.net;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import app.wifi.WifiHelper;
import app.wifi.WifiStateReceiver;

/**
 * The Wi-Fi connection service: while it runs, a WifiStateReceiver watches the network state;
 * networksReenabled tells that the networks were re-enabled once (set by the receiver, which then stops the service).
 */
public class WDServiceConnexionWifi extends Service {
	public boolean networksReenabled;

	@Override
	public void onCreate() {
		super.onCreate();
		WifiHelper.connectReceiver = new WifiStateReceiver(this);
		registerReceiver(WifiHelper.connectReceiver, new IntentFilter(WifiStateReceiver.INTENT_KEYS[0]));
	}

	@Override
	public void onDestroy() {
		if (WifiHelper.connectReceiver != null) {
			unregisterReceiver(WifiHelper.connectReceiver);
			WifiHelper.connectReceiver = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// started service only: nothing binds to it
		return null;
	}
}
