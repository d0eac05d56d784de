/*
 * Exposes the headers of a WDEmail as a native-backed array of WDEmailEntete values with type id
 * 2041. It is marked not shared, and its kind comes from the email's lookup for PROP_ENTETE.
 */
package app.email;

import app.jni.bridge.NativeArrayBase;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.email.WDEmail;
import fr.pcsoft.wdjava.email.WDEmailEntete;

/**
 * 
 * Handler Email for the header field.
 * 
 */
public class EmailHeaderField extends NativeArrayBase
{

	public final WDEmail email;

	public EmailHeaderField(WDEmail currentEmail)
	{
		super(currentEmail);
		// The WDEmail-typed copy of the owner lets getKind call the email's own property lookup.
		email = currentEmail;
	}

	@Override
	public Class getValueClass()
	{
		return WDEmailEntete.class;
	}

	@Override
	public int getTypeId()
	{
		return 2041;
	}

	@Override
	public boolean isShared()
	{
		return false;
	}

	@Override
	public int getKind()
	{
		return email.a( EWDPropriete.PROP_ENTETE );
	}

}
