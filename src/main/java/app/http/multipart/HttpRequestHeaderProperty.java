/*
 * Adapts a request's header property to the native array bridge. The request is passed to the
 * NativeArrayBase constructor and kept in a field. The adapter reports string elements and
 * non-shared storage, and it asks the same request for the kind of its header property.
 */
package app.http.multipart;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;
import app.jni.bridge.NativeArrayBase;

/**
 * adapte la propriété 'entete' de la requête http.
 */
public class HttpRequestHeaderProperty extends NativeArrayBase {
	/**
	 * Requête http
	 */
	public final WDHTTPRequete m_requete;

	/**
	 * Constructeur.
	 * 
	 * @param instance HTTPRequête
	 */
	public HttpRequestHeaderProperty(WDHTTPRequete instance) {
		super(instance);
		m_requete = instance;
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
		return m_requete.a(EWDPropriete.PROP_ENTETE);
	}
}
