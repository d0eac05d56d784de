/*
 * Creates MQTT session objects for the ObjectFactory interface, either by passing a native handle
 * to WDMQTTSession or through its no-argument constructor.
 */
package app.mqtt;

import app.runtime.core.base.factory.ObjectFactory;
import app.jni.bridge.NativeHandleObject;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.net.mqtt.WDMQTTSession;

public final class MqttSessionFactory implements ObjectFactory {
    @Override
    public NativeHandleObject createInstance(long handle) {
        return new WDMQTTSession(handle);
    }

    @Override
    public WDObjet createInstance() {
        return new WDMQTTSession();
    }
}
