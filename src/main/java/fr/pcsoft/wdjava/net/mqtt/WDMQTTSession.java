package fr.pcsoft.wdjava.net.mqtt;

import app.jni.bridge.JniInstance;
import app.mqtt.MqttPropertyMap;

/** An MQTT session variable (address, port, user, client id, keys…), kept by the native layer (no broker is reached). */
public class WDMQTTSession extends JniInstance {

	public WDMQTTSession() {
		super(MqttPropertyMap.propertyIndex);
	}

	public WDMQTTSession(long handle) {
		super(handle, MqttPropertyMap.propertyIndex);
	}
}
