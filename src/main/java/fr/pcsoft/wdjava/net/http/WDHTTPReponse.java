package fr.pcsoft.wdjava.net.http;

import app.http.multipart.HttpResponseHeaderProperty;
import app.http.multipart.ResponsePropertyIndex;
import app.jni.bridge.JniInstance;
import app.jni.bridge.NativeArrayBase;
import fr.pcsoft.wdjava.core.EWDPropriete;

/** An HTTP response variable: content, status code and text, content type, headers, kept by the native layer. */
public class WDHTTPReponse extends JniInstance {

	private HttpResponseHeaderProperty headers;

	public WDHTTPReponse() {
		super(ResponsePropertyIndex.propertyIndex);
	}

	public WDHTTPReponse(long handle) {
		super(handle, ResponsePropertyIndex.propertyIndex);
	}

	@Override
	protected NativeArrayBase getArray(EWDPropriete property) {
		if (property != EWDPropriete.PROP_ENTETE) {
			return null;
		}
		if (headers == null) {
			headers = new HttpResponseHeaderProperty(this);
		}
		return headers;
	}
}
