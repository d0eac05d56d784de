// Stand-in for Google Play services' location LocationListener (not on the registries reached here).
package com.google.android.gms.location;

import android.location.Location;

/** Receives the location updates requested through FusedLocationProviderApi. */
public interface LocationListener {
	void onLocationChanged(Location location);
}
