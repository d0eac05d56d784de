package fr.pcsoft.wdjava.email;

import app.email.SmtpSessionPropertyIndex;
import app.jni.bridge.JniInstance;

/** An SMTP session variable (user, password, server, port, asynchronous, option), kept by the native layer (no server is reached). */
public class WDEmailSessionSMTP extends JniInstance {

	public WDEmailSessionSMTP() {
		super(SmtpSessionPropertyIndex.propertyOrdinals);
	}

	public WDEmailSessionSMTP(long handle) {
		super(handle, SmtpSessionPropertyIndex.propertyOrdinals);
	}
}
