package fr.pcsoft.wdjava.email;

import app.email.AttachmentPropertyIndex;
import app.jni.bridge.JniInstance;

/** An email attachment variable (name, id, content type, description, content), kept by the native layer. */
public class WDEmailAttache extends JniInstance {

	public WDEmailAttache() {
		super(AttachmentPropertyIndex.propertyOrdinals);
	}

	public WDEmailAttache(long handle) {
		super(handle, AttachmentPropertyIndex.propertyOrdinals);
	}
}
