package fr.pcsoft.wdjava.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.runtime.AndroidAppRuntime;

import d.a.a.service.ServiceWidgetStopper;

/**
 * The service that runs the application's widgets: while it runs, its ServiceWidgetStopper is a
 * listener of the runtime, so the service stops itself when the application ends (releaseAll).
 */
public class WDServiceWidget extends Service {

	private final ServiceWidgetStopper stopper = new ServiceWidgetStopper(this);

	@Override
	public void onCreate() {
		super.onCreate();
		AndroidAppRuntime.instance.addListener(stopper);
	}

	@Override
	public void onDestroy() {
		AndroidAppRuntime.instance.removeListener(stopper);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// started service only: nothing binds to it
		return null;
	}
}
