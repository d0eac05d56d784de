package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.application.WDAndroidApp;
import fr.pcsoft.wdjava.geo.WDGeoTracking;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The one-shot location updater delivers the device's next fix to the tracking, or stops on its timeout when none comes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class LocationUpdaterTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private int stops;
	private LocationUpdater updater;

	/** A host that ends the updates when told to stop, as the tracking service does. */
	private final LocationHost host = new LocationHost() {
		@Override public void onStop() { stops++; updater.removeUpdates(); }
		@Override public Context getContext() { return app; }
	};

	@Before
	public void setUp() {
		PackageInfo services = new PackageInfo();
		services.packageName = "com.google.android.gms";
		shadowOf(app.getPackageManager()).installPackage(services);
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		WDGeoTracking.derniereMesure = null;
	}

	@After
	public void tearDown() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void timesOutThenDeliversLocation() {
		updater = new LocationUpdater(host);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
		assertNull(WDGeoTracking.derniereMesure);
		assertEquals(1, stops);
		assertEquals(10f, WDGeoTracking.delaiProchainSuivi, 0f);

		updater = new LocationUpdater(host);
		shadowOf(Looper.getMainLooper()).idle();
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(48.85);
		fix.setLongitude(2.35);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
		assertEquals(48.85, WDGeoTracking.derniereMesure.getLatitude(), 1e-9);
		assertEquals(2, stops);
	}
}
