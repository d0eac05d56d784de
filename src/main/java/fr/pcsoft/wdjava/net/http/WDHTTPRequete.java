package fr.pcsoft.wdjava.net.http;

import app.http.multipart.HttpPropertyIndex;
import app.http.multipart.HttpRequestHeaderProperty;
import app.jni.bridge.JniInstance;
import app.jni.bridge.NativeArrayBase;
import fr.pcsoft.wdjava.core.EWDPropriete;

/** An HTTP request variable: URL, method, content, headers… kept by the native layer (nothing is sent here). */
public class WDHTTPRequete extends JniInstance {

	private HttpRequestHeaderProperty headers;

	public WDHTTPRequete() {
		super(HttpPropertyIndex.propertyIndex);
	}

	public WDHTTPRequete(long handle) {
		super(handle, HttpPropertyIndex.propertyIndex);
	}

	@Override
	protected NativeArrayBase getArray(EWDPropriete property) {
		if (property != EWDPropriete.PROP_ENTETE) {
			return null;
		}
		if (headers == null) {
			headers = new HttpRequestHeaderProperty(this);
		}
		return headers;
	}
}
