// Stand-in for Google Play services' LocationRequest (not on the registries reached here).
package com.google.android.gms.location;

/** What a location request asks: interval, fastest interval, number of updates and priority. */
public class LocationRequest {
	public static final int PRIORITY_HIGH_ACCURACY = 100;
	public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

	long interval;
	int numUpdates = Integer.MAX_VALUE;
	int priority = PRIORITY_BALANCED_POWER_ACCURACY;

	public LocationRequest setInterval(long millis) {
		interval = millis;
		return this;
	}

	/** The platform's LocationManager has no fastest interval: the interval bounds the updates. */
	public LocationRequest setFastestInterval(long millis) {
		interval = Math.min(interval, millis);
		return this;
	}

	public LocationRequest setNumUpdates(int count) {
		numUpdates = count;
		return this;
	}

	public LocationRequest setPriority(int value) {
		priority = value;
		return this;
	}
}
