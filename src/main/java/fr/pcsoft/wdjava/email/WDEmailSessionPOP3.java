package fr.pcsoft.wdjava.email;

import app.email.Pop3EmailIndexField;
import app.email.Pop3SessionPropertyIndex;
import app.email.Pop3SessionType;
import app.jni.bridge.JniInstance;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A POP3 session variable (user, password, port, option, server), kept by the native layer (no server is
 * reached); its mail property, and its mails by index as a native array.
 */
public class WDEmailSessionPOP3 extends JniInstance {

	private Pop3SessionType email;
	private Pop3EmailIndexField emailsByIndex;

	public WDEmailSessionPOP3() {
		super(Pop3SessionPropertyIndex.propertyOrdinals);
	}

	public WDEmailSessionPOP3(long handle) {
		super(handle, Pop3SessionPropertyIndex.propertyOrdinals);
	}

	@Override
	public WDObjet getProp(EWDPropriete property) {
		switch (property) {
			case PROP_EMAIL:
				return email != null ? email : (email = new Pop3SessionType(this));
			case PROP_EMAILPARINDICE:
				return emailsByIndex != null ? emailsByIndex : (emailsByIndex = new Pop3EmailIndexField(this));
			default:
				return super.getProp(property);
		}
	}
}
