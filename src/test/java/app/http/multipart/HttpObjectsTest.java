package app.http.multipart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.text.objects.WDObjectFactory;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.net.http.WDHTTPAvancement;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;

import org.junit.Test;

/** HTTP request, response and progress objects made by their factories keep their properties. */
public class HttpObjectsTest {

	@Test
	public void factoriesMakeObjectsThatKeepTheirProperties() {
		WDObjet request = WDObjectFactory.create(WDHTTPRequete.class);
		request.setProp(EWDPropriete.PROP_URL, "http://127.0.0.1/lists");
		request.setProp(EWDPropriete.PROP_METHODE, 2);
		WDObjet response = WDObjectFactory.create(WDHTTPReponse.class);
		response.setProp(EWDPropriete.PROP_CODEETAT, 200);
		WDObjet progress = WDObjectFactory.create(WDHTTPAvancement.class);
		progress.setProp(EWDPropriete.PROP_FREQUENCE, 250);

		assertTrue(request instanceof WDHTTPRequete);
		assertEquals("http://127.0.0.1/lists", request.getProp(EWDPropriete.PROP_URL).getString());
		assertEquals(2, request.getProp(EWDPropriete.PROP_METHODE).getInt());
		assertEquals(200, new HttpResponseFactory().createInstance(((WDHTTPReponse) response).getIdentifiantJNI())
				.getProp(EWDPropriete.PROP_CODEETAT).getInt());
		assertEquals(250, progress.getProp(EWDPropriete.PROP_FREQUENCE).getInt());
		try {
			progress.getProp(EWDPropriete.PROP_URL);
			fail("a progress object has no URL");
		} catch (WDException expected) {
		}
	}
}
