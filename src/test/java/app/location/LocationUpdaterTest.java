package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;

import fr.pcsoft.wdjava.geo.WDGeoTracking;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * A tracking run started in the app: the location service it starts delivers the device's next fix
 * to the tracking, or stops on its timeout when none comes.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUpdaterTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		PackageInfo services = new PackageInfo();
		services.packageName = "com.google.android.gms";
		shadowOf(app.getPackageManager()).installPackage(services);
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup();
		WDGeoTracking.derniereMesure = null;
	}

	@After
	public void tearDown() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	/** Starts a tracking run; the device creates the service the run asks for. */
	private ServiceController<? extends Service> run() throws ClassNotFoundException {
		WDGeoTracking.demarrer();
		Intent started = shadowOf(app).getNextStartedService();
		ServiceController<? extends Service> service = Robolectric.buildService(
				Class.forName(started.getComponent().getClassName()).asSubclass(Service.class), started).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		return service;
	}

	@Test
	public void timesOutThenDeliversLocation() throws Exception {
		ServiceController<? extends Service> service = run();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
		assertNull(WDGeoTracking.derniereMesure);
		assertEquals(10f, WDGeoTracking.delaiProchainSuivi, 0f);
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		service.destroy();

		service = run();
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(48.85);
		fix.setLongitude(2.35);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(48.85, WDGeoTracking.derniereMesure.getLatitude(), 1e-9);
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}
}
