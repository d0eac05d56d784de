/*
 * Creates WDEmailAttache objects for the runtime's ObjectFactory: with no argument it builds a new
 * one, and with a long id it wraps that id.
 */
package app.email;

import app.runtime.core.base.factory.ObjectFactory;
import app.jni.bridge.NativeHandleObject;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.email.WDEmailAttache;

public final class EmailAttachmentFactory implements ObjectFactory 
{
    @Override
    public WDObjet createInstance() 
    {
        return new WDEmailAttache();
    }

    @Override
    public NativeHandleObject createInstance(long id) 
    {
        return new WDEmailAttache(id);
    }    
}
