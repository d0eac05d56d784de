package app.mqtt;

import app.factory.ObjectFactory;
import app.jni.bridge.NativeHandleObject;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.net.mqtt.WDMQTTSession;

public final class MqttSessionFactory implements ObjectFactory {
    @Override
    public NativeHandleObject createSessionWithHandle(long handle) {
        return new WDMQTTSession(handle);
    }

    @Override
    public WDObjet createSession() {
        return new WDMQTTSession();
    }
}
