/*
 * Creates WDEmailSessionIMAP objects for the runtime's object factory, either fresh or wrapped
 * around an existing native instance handle.
 */
package app.email;

import app.jni.bridge.NativeHandleObject;
import app.runtime.core.base.factory.ObjectFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.email.WDEmailSessionIMAP;

public final class ImapSessionFactory implements ObjectFactory
{
	@Override
	public WDObjet createInstance()
	{
		return new WDEmailSessionIMAP();
	}

	/**
	 * The long is handed unchanged to the WDEmailSessionIMAP constructor, which binds the new
	 * session to that native instance.
	 */
	@Override
	public NativeHandleObject createInstance( long handleInstanceNatif )
	{
		return new WDEmailSessionIMAP( handleInstanceNatif );
	}
}
