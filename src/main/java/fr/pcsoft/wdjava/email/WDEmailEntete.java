package fr.pcsoft.wdjava.email;

import app.email.NameValuePropertyIndex;
import app.jni.bridge.JniInstance;

/** An email header variable (name and value), kept by the native layer. */
public class WDEmailEntete extends JniInstance {

	public WDEmailEntete() {
		super(NameValuePropertyIndex.propertyOrdinals);
	}

	public WDEmailEntete(long handle) {
		super(handle, NameValuePropertyIndex.propertyOrdinals);
	}
}
