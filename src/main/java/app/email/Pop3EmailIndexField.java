/*
 * Exposes the messages of a WDEmailSessionPOP3 as a native-backed array of WDEmail values,
 * addressed by index, with type id 2039. It is marked not shared, and its kind comes from the
 * session's lookup for PROP_EMAILPARINDICE.
 */
package app.email;

import app.jni.bridge.NativeArrayBase;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.email.WDEmail;
import fr.pcsoft.wdjava.email.WDEmailSessionPOP3;

/**
 * 
 * Handler Email for the email by index field.
 * 
 */
public class Pop3EmailIndexField extends NativeArrayBase
{

	public final WDEmailSessionPOP3 session;

	public Pop3EmailIndexField(WDEmailSessionPOP3 sessionPop3)
	{
		super(sessionPop3);
		// The POP3-typed copy of the owner lets getKind call the session's own property lookup.
		session = sessionPop3;
	}

	@Override
	public Class getValueClass()
	{
		return WDEmail.class;
	}

	@Override
	public int getTypeId()
	{
		return 2039;
	}

	@Override
	public boolean isShared()
	{
		return false;
	}

	@Override
	public int getKind()
	{
		return session.a( EWDPropriete.PROP_EMAILPARINDICE );
	}

}
