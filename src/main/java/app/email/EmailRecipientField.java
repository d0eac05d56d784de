/*
 * Exposes the recipient addresses of a WDEmail as a shared native-backed array of WDChaine values.
 * The type id comes from WDChaine.a() and the kind from the email's lookup for PROP_DESTINATAIRE.
 */
package app.email;

import app.jni.bridge.NativeArrayBase;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.email.WDEmail;

/**
 * 
 * Handler Email for the recipient field.
 * 
 */
public class EmailRecipientField extends NativeArrayBase
{

	public final WDEmail email;

	public EmailRecipientField(WDEmail currentEmail)
	{
		super(currentEmail);
		// The WDEmail-typed copy of the owner lets getKind call the email's own property lookup.
		email = currentEmail;
	}

	@Override
	public Class getValueClass()
	{
		return WDChaine.class;
	}

	@Override
	public int getTypeId()
	{
		return WDChaine.a();
	}

	@Override
	public boolean isShared()
	{
		return true;
	}

	@Override
	public int getKind()
	{
		return email.a( EWDPropriete.PROP_DESTINATAIRE );
	}

}
