/*
 * Creates WDEmailEntete header objects for the runtime's object factory, either fresh or wrapped
 * around an existing native instance handle.
 */
package app.email;

import app.jni.bridge.NativeHandleObject;
import app.runtime.core.base.factory.ObjectFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.email.WDEmailEntete;

public final class EmailHeaderFactory implements ObjectFactory
{
	@Override
	public WDObjet createInstance()
	{
		return new WDEmailEntete();
	}
	/**
	 * The long is handed unchanged to the WDEmailEntete constructor, which binds the new object to
	 * that native instance.
	 */
	@Override
	public NativeHandleObject createInstance( long handleInstanceNatif )
	{
		return new WDEmailEntete( handleInstanceNatif );
	}
}
