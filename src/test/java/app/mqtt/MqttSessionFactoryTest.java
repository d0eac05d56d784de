package app.mqtt;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

import org.junit.Test;

/** An MQTT session made by its factory keeps its properties. */
public class MqttSessionFactoryTest {

	@Test
	public void sessionKeepsItsProperties() {
		WDObjet session = new MqttSessionFactory().createInstance();
		session.setProp(EWDPropriete.PROP_ADRESSE, "127.0.0.1");
		session.setProp(EWDPropriete.PROP_PORT, 1883);
		session.setProp(EWDPropriete.PROP_IDCLIENT, "todo-app");
		session.setProp(EWDPropriete.PROP_SESSIONVIDE, true);

		assertEquals("127.0.0.1", session.getProp(EWDPropriete.PROP_ADRESSE).getString());
		assertEquals(1883, session.getProp(EWDPropriete.PROP_PORT).getInt());
		assertEquals("todo-app", session.getProp(EWDPropriete.PROP_IDCLIENT).getString());
		assertEquals(true, session.getProp(EWDPropriete.PROP_SESSIONVIDE).getBoolean());
	}
}
