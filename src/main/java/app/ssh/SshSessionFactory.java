/*
 * Creates SSH session objects for the ObjectFactory interface, either by passing a native handle
 * to WDSSHSession or through its no-argument constructor.
 */
package app.ssh;

import app.runtime.core.base.factory.ObjectFactory;
import app.jni.bridge.NativeHandleObject;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.net.ssh.WDSSHSession;

public final class SshSessionFactory implements ObjectFactory {
    @Override
    public NativeHandleObject createInstance(long handle) {
        return new WDSSHSession(handle);
    }

    @Override
    public WDObjet createInstance() {
        return new WDSSHSession();
    }
}
