package fr.pcsoft.wdjava.email;

import app.email.EmailAttachmentField;
import app.email.EmailBccField;
import app.email.EmailCcField;
import app.email.EmailHeaderField;
import app.email.EmailRecipientField;
import app.email.PropertyMap;
import app.jni.bridge.JniInstance;
import app.jni.bridge.NativeArrayBase;
import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * An email variable: sender, subject, message, HTML… and its recipient, cc, bcc, header and attachment arrays,
 * kept by the native layer (nothing is sent here).
 */
public class WDEmail extends JniInstance {

	private NativeArrayBase recipients;
	private NativeArrayBase cc;
	private NativeArrayBase bcc;
	private NativeArrayBase headers;
	private NativeArrayBase attachments;

	public WDEmail() {
		super(PropertyMap._W_propertyOrdinals);
	}

	public WDEmail(long handle) {
		super(handle, PropertyMap._W_propertyOrdinals);
	}

	@Override
	protected NativeArrayBase getArray(EWDPropriete property) {
		switch (property) {
			case PROP_DESTINATAIRE:
				return recipients != null ? recipients : (recipients = new EmailRecipientField(this));
			case PROP_CC:
				return cc != null ? cc : (cc = new EmailCcField(this));
			case PROP_CCI:
				return bcc != null ? bcc : (bcc = new EmailBccField(this));
			case PROP_ENTETE:
				return headers != null ? headers : (headers = new EmailHeaderField(this));
			case PROP_ATTACHE:
				return attachments != null ? attachments : (attachments = new EmailAttachmentField(this));
			default:
				return null;
		}
	}
}
