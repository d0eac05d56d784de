package app.ssh;

import app.factory.ObjectFactory;
import app.jni.bridge.NativeHandleObject;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.net.ssh.WDSSHSession;

public final class SshSessionFactory implements ObjectFactory {
    @Override
    public NativeHandleObject createSessionWithHandle(long handle) {
        return new WDSSHSession(handle);
    }

    @Override
    public WDObjet createSession() {
        return new WDSSHSession();
    }
}
