package fr.pcsoft.wdjava.net.http;

import app.http.multipart.ProgressPropertyIndex;
import app.jni.bridge.JniInstance;

/** An HTTP progress variable (gauge, frequency, procedure), kept by the native layer. */
public class WDHTTPAvancement extends JniInstance {

	public WDHTTPAvancement() {
		super(ProgressPropertyIndex.propertyIndex);
	}

	public WDHTTPAvancement(long handle) {
		super(handle, ProgressPropertyIndex.propertyIndex);
	}
}
