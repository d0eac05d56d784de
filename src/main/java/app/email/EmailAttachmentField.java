/*
 * Exposes the attachments of a WDEmail as a native-backed array of WDEmailAttache values with type
 * id 2040. It is marked not shared, and its kind comes from the email's lookup for PROP_ATTACHE.
 */
package app.email;

import app.jni.bridge.NativeArrayBase;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.email.WDEmail;
import fr.pcsoft.wdjava.email.WDEmailAttache;

/**
 * 
 * Handler Email for the attachment field.
 * 
 */
public class EmailAttachmentField extends NativeArrayBase
{

	public final WDEmail email;

	public EmailAttachmentField(WDEmail currentEmail)
	{
		super(currentEmail);
		// The WDEmail-typed copy of the owner lets getKind call the email's own property lookup.
		email = currentEmail;
	}

	@Override
	public Class getValueClass()
	{
		return WDEmailAttache.class;
	}

	@Override
	public int getTypeId()
	{
		return 2040;
	}

	@Override
	public boolean isShared()
	{
		return false;
	}

	@Override
	public int getKind()
	{
		return email.a( EWDPropriete.PROP_ATTACHE );
	}

}
