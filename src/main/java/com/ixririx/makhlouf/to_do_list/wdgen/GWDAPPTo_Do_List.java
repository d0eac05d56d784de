package com.ixririx.makhlouf.to_do_list.wdgen;

import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.application.WDAndroidApp;

/** The application: it starts the runtime on the project and opens the project's first window. */
public class GWDAPPTo_Do_List extends WDAndroidApp {

	@Override
	public void onCreate() {
		super.onCreate();
		AndroidAppRuntime runtime = AndroidAppRuntime.instance;
		runtime.startService(GWDPTo_Do_List.class, false);
		runtime.initializeProject();
		runtime.openWindow(null);
	}
}
