package app.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.text.objects.WDObjectFactory;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.email.WDEmail;
import fr.pcsoft.wdjava.email.WDEmailAttache;
import fr.pcsoft.wdjava.email.WDEmailEntete;
import fr.pcsoft.wdjava.email.WDEmailSessionIMAP;
import fr.pcsoft.wdjava.email.WDEmailSessionPOP3;
import fr.pcsoft.wdjava.email.WDEmailSessionSMTP;

import org.junit.Test;

/** Mail objects made by their factories keep their properties and arrays in the native layer. */
public class EmailObjectsTest {

	@Test
	public void factoriesMakeTheirObjects() {
		assertTrue(WDObjectFactory.create(WDEmail.class) instanceof WDEmail);
		assertTrue(WDObjectFactory.create(WDEmailAttache.class) instanceof WDEmailAttache);
		assertTrue(WDObjectFactory.create(WDEmailEntete.class) instanceof WDEmailEntete);
		assertTrue(WDObjectFactory.create(WDEmailSessionSMTP.class) instanceof WDEmailSessionSMTP);
		assertTrue(WDObjectFactory.create(WDEmailSessionPOP3.class) instanceof WDEmailSessionPOP3);
		assertTrue(WDObjectFactory.create(WDEmailSessionIMAP.class) instanceof WDEmailSessionIMAP);

		// an object made around an existing handle shares the native object
		WDEmail email = (WDEmail) new EmailFactory().createInstance();
		email.setProp(EWDPropriete.PROP_SUJET, "Hello");
		WDObjet same = new EmailFactory().createInstance(email.getIdentifiantJNI());
		assertEquals("Hello", same.getProp(EWDPropriete.PROP_SUJET).getString());
	}

	@Test
	public void messageArraysReadBackInOrderAndCount() {
		WDEmail email = new WDEmail();
		WDObjet to = email.getProp(EWDPropriete.PROP_DESTINATAIRE);
		to.get(1).setValeur("a@example.org");
		to.get(2).setValeur("b@example.org");
		email.getProp(EWDPropriete.PROP_CC).get(1).setValeur("c@example.org");
		email.getProp(EWDPropriete.PROP_CCI).get(1).setValeur("d@example.org");
		to.get(1).setValeur("first@example.org");

		WDEmailEntete header = new WDEmailEntete();
		header.setProp(EWDPropriete.PROP_NOM, "X-Tag");
		header.setProp(EWDPropriete.PROP_VALEUR, "todo");
		email.getProp(EWDPropriete.PROP_ENTETE).get(1).setValeur(header);
		WDEmailAttache first = new WDEmailAttache();
		first.setProp(EWDPropriete.PROP_NOM, "list.txt");
		WDEmailAttache second = new WDEmailAttache();
		second.setProp(EWDPropriete.PROP_NOM, "tasks.csv");
		email.getProp(EWDPropriete.PROP_ATTACHE).get(1).setValeur(first);
		email.getProp(EWDPropriete.PROP_ATTACHE).get(2).setValeur(second);
		first.release();

		assertEquals(2, to.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals("first@example.org", to.get(1).getString());
		assertEquals("b@example.org", to.get(2).getString());
		assertEquals("c@example.org", email.getProp(EWDPropriete.PROP_CC).get(1).getString());
		assertEquals(1, email.getProp(EWDPropriete.PROP_CCI).getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		WDObjet headers = email.getProp(EWDPropriete.PROP_ENTETE);
		assertEquals(1, headers.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals("todo", headers.get(1).getProp(EWDPropriete.PROP_VALEUR).getString());
		WDObjet attachments = email.getProp(EWDPropriete.PROP_ATTACHE);
		assertEquals(2, attachments.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals("list.txt", attachments.get(1).getProp(EWDPropriete.PROP_NOM).getString());
		assertEquals("tasks.csv", attachments.get(2).getProp(EWDPropriete.PROP_NOM).getString());

		try {
			to.get(4);
			fail("an index past the slot after the last element is an error");
		} catch (WDException expected) {
		}
	}

	@Test
	public void sessionPropertiesRoundTrip() {
		WDObjet smtp = new SmtpSessionFactory().createInstance();
		smtp.setProp(EWDPropriete.PROP_ADRESSESERVEUR, "smtp.example.org");
		smtp.setProp(EWDPropriete.PROP_PORT, 587);
		smtp.setProp(EWDPropriete.PROP_NOM, "me");
		smtp.setProp(EWDPropriete.PROP_ASYNCHRONE, true);
		assertEquals("smtp.example.org", smtp.getProp(EWDPropriete.PROP_ADRESSESERVEUR).getString());
		assertEquals(587, smtp.getProp(EWDPropriete.PROP_PORT).getInt());
		assertEquals("me", smtp.getProp(EWDPropriete.PROP_NOM).getString());
		assertTrue(smtp.getProp(EWDPropriete.PROP_ASYNCHRONE).getBoolean());

		WDObjet pop3 = new Pop3SessionFactory().createInstance();
		pop3.setProp(EWDPropriete.PROP_MOTDEPASSE, "secret");
		WDObjet imap = new ImapSessionFactory().createInstance();
		imap.setProp(EWDPropriete.PROP_PORT, 993);
		assertEquals("secret", pop3.getProp(EWDPropriete.PROP_MOTDEPASSE).getString());
		assertEquals(993, imap.getProp(EWDPropriete.PROP_PORT).getInt());
	}

	@Test
	public void unknownPropertyGivesTheRuntimeError() {
		try {
			new WDEmailSessionSMTP().getProp(EWDPropriete.PROP_URL);
			fail("an SMTP session has no URL");
		} catch (WDException expected) {
			assertTrue(expected.getMessage().contains("PROP_URL"));
		}
		try {
			new WDEmailAttache().setProp(EWDPropriete.PROP_SUJET, "x");
			fail("an attachment has no subject");
		} catch (WDException expected) {
		}
	}
}
