package fr.pcsoft.wdjava.net.ssh;

import app.jni.bridge.JniInstance;
import app.ssh.SshPropertyMap;

/** An SSH session variable (address, port, user, password, key, timeout), kept by the native layer (no server is reached). */
public class WDSSHSession extends JniInstance {

	public WDSSHSession() {
		super(SshPropertyMap.propertyIndex);
	}

	public WDSSHSession(long handle) {
		super(handle, SshPropertyMap.propertyIndex);
	}
}
