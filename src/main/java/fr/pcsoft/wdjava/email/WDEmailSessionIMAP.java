package fr.pcsoft.wdjava.email;

import app.email.ImapSessionPropertyIndex;
import app.email.ImapSessionType;
import app.jni.bridge.JniInstance;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/** An IMAP session variable (user, password, port, option, server…), kept by the native layer (no server is reached); its mail property. */
public class WDEmailSessionIMAP extends JniInstance {

	private ImapSessionType email;

	public WDEmailSessionIMAP() {
		super(ImapSessionPropertyIndex.propertyOrdinals);
	}

	public WDEmailSessionIMAP(long handle) {
		super(handle, ImapSessionPropertyIndex.propertyOrdinals);
	}

	@Override
	public WDObjet getProp(EWDPropriete property) {
		if (property == EWDPropriete.PROP_EMAIL) {
			return email != null ? email : (email = new ImapSessionType(this));
		}
		return super.getProp(property);
	}
}
