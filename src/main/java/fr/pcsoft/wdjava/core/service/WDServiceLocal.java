package fr.pcsoft.wdjava.core.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import app.runtime.AndroidAppRuntime;

/**
 * A service of the application that runs in its own process (AndroidAppRuntime.localService):
 * while it runs, the application is kept alive; when the application ends, it is stopped.
 */
public class WDServiceLocal {

	public final Class<? extends Service> serviceClass;

	public WDServiceLocal(Class<? extends Service> serviceClass) {
		this.serviceClass = serviceClass;
	}

	private static Context context() {
		return AndroidAppRuntime.instance.context;
	}

	/** True while the service runs. */
	public boolean isLance() {
		ActivityManager manager = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (info.service.getClassName().equals(serviceClass.getName())) {
				return true;
			}
		}
		return false;
	}

	/** Stops the service when it runs. */
	public void arreter() {
		if (isLance()) {
			context().stopService(new Intent(context(), serviceClass));
		}
	}
}
