package fr.pcsoft.wdjava.geo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.location.LocationHost;
import app.location.LocationUpdater;

/**
 * The geolocation service host: created, it makes its LocationUpdater, which hands the next fix
 * to the geo-tracking (WDGeoTracking); told to stop, it stops itself and its updates end.
 */
public class WDServiceGeolocalisation extends Service implements LocationHost {

	private LocationUpdater updater;

	@Override
	public void onCreate() {
		super.onCreate();
		updater = new LocationUpdater(this);
	}

	@Override
	public void onStop() {
		stopSelf();
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onDestroy() {
		updater.removeUpdates();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// started service only: nothing binds to it
		return null;
	}
}
