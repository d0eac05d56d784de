// Stand-in for Google Play services' FusedLocationProviderApi (not on the registries reached here).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the fused location provider: hands the requests on to Android's LocationManager
 * (GPS for high accuracy, network otherwise) and the fixes back to the listeners.
 */
public class FusedLocationProviderApi {
	private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

	private static LocationManager manager(c.b.b.a.d.o.e client) {
		return (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
	}

	/** The newest last known fix of the device's providers, or null. */
	public Location getLastLocation(c.b.b.a.d.o.e client) {
		LocationManager lm = manager(client);
		Location best = null;
		for (String provider : lm.getProviders(false)) {
			Location l = lm.getLastKnownLocation(provider);
			if (l != null && (best == null || l.getTime() > best.getTime())) {
				best = l;
			}
		}
		return best;
	}

	public void requestLocationUpdates(c.b.b.a.d.o.e client, LocationRequest request, LocationListener listener) {
		LocationManager lm = manager(client);
		String provider = request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
		android.location.LocationListener relay = new android.location.LocationListener() {
			int left = request.numUpdates;

			@Override
			public void onLocationChanged(Location location) {
				if (--left <= 0) {
					removeLocationUpdates(client, listener);
				}
				listener.onLocationChanged(location);
			}
		};
		listeners.put(listener, relay);
		lm.requestLocationUpdates(provider, request.interval, 0f, relay, Looper.getMainLooper());
	}

	public void removeLocationUpdates(c.b.b.a.d.o.e client, LocationListener listener) {
		android.location.LocationListener relay = listeners.remove(listener);
		if (relay != null) {
			manager(client).removeUpdates(relay);
		}
	}
}
