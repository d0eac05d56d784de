package fr.pcsoft.wdjava.core.application;

import android.app.Application;

import app.runtime.AndroidAppRuntime;

/**
 * The Android application of a generated app: when Android creates it, it creates the runtime
 * (AndroidAppRuntime); the app's own subclass then starts the runtime on its project.
 */
public class WDAndroidApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		new AndroidAppRuntime(this);
	}
}
