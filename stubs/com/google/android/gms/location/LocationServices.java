// Stand-in for Google Play services' LocationServices (not on the registries reached here).
package com.google.android.gms.location;

/** The location API of the client (API) and its fused provider, here Android's LocationManager. */
public class LocationServices {
	public static final c.b.b.a.d.o.a_2 API = new c.b.b.a.d.o.a_2();
	public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
