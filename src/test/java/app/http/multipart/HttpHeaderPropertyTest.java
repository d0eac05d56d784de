package app.http.multipart;

import static org.junit.Assert.assertEquals;

import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The headers of a request and of a response, written through the property, read back from the native object. */
@RunWith(RobolectricTestRunner.class)
public class HttpHeaderPropertyTest {

	@After
	public void tearDown() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void headersRoundTrip() {
		WDHTTPRequete requete = new WDHTTPRequete();
		WDObjet entetes = requete.getProp(EWDPropriete.PROP_ENTETE);
		entetes.getElement("Accept", false).setValeur(new WDChaine("text/plain"));
		entetes.get(2).setValeur(new WDChaine("X-Liste: courses"));

		WDObjet relues = new WDHTTPRequete(requete.getIdentifiantJNI()).getProp(EWDPropriete.PROP_ENTETE);
		assertEquals(2, relues.getTotalCount());
		assertEquals("text/plain", relues.getElement("Accept", false).getString());
		assertEquals("X-Liste: courses", relues.get(2).getString());

		WDHTTPReponse reponse = new WDHTTPReponse();
		reponse.setProp(EWDPropriete.PROP_ENTETE, new WDChaine("Server: local"));
		WDObjet lues = new WDHTTPReponse(reponse.getIdentifiantJNI()).getProp(EWDPropriete.PROP_ENTETE);
		assertEquals(1, lues.getTotalCount());
		assertEquals("Server: local", lues.get(1).getString());
	}
}
