/*
 * Adapts a response's header property to the native array bridge. The response is passed to the
 * NativeArrayBase constructor and kept in a field. The adapter reports string elements and
 * non-shared storage, and it asks the same response for the kind of its header property.
 */
package app.http.multipart;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import app.jni.bridge.NativeArrayBase;

/**
 * adapte la propriété entete de HTTPRéponse
 */
public class HttpResponseHeaderProperty extends NativeArrayBase {
	/**
	 * Réponse http
	 */
	public final WDHTTPReponse m_reponse;

	/**
	 * Constructeur.
	 * 
	 * @param instance HTTPRéponse
	 */
	public HttpResponseHeaderProperty(WDHTTPReponse instance) {
		super(instance);
		m_reponse = instance;
	}

	@Override
	public boolean isShared() {
		// Always reports non-shared storage for this array.
		return false;
	}

	@Override
	public Class<WDChaine> getValueClass() {
		// Elements are exposed as WDChaine strings.
		return WDChaine.class;
	}


	@Override
	public int getTypeId() {
		return WDChaine.a();
	}

	@Override
	public int getKind() {
		return m_reponse.a(EWDPropriete.PROP_ENTETE);
	}
}
