package app.ssh;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

import org.junit.Test;

/** An SSH session made by its factory keeps its properties. */
public class SshSessionFactoryTest {

	@Test
	public void sessionKeepsItsProperties() {
		WDObjet session = new SshSessionFactory().createInstance();
		session.setProp(EWDPropriete.PROP_ADRESSE, "127.0.0.1");
		session.setProp(EWDPropriete.PROP_PORT, 22);
		session.setProp(EWDPropriete.PROP_UTILISATEUR, "me");
		session.setProp(EWDPropriete.PROP_MOTDEPASSEUTILISATEUR, "secret");

		assertEquals("127.0.0.1", session.getProp(EWDPropriete.PROP_ADRESSE).getString());
		assertEquals(22, session.getProp(EWDPropriete.PROP_PORT).getInt());
		assertEquals("me", session.getProp(EWDPropriete.PROP_UTILISATEUR).getString());
		assertEquals("secret", session.getProp(EWDPropriete.PROP_MOTDEPASSEUTILISATEUR).getString());
	}
}
