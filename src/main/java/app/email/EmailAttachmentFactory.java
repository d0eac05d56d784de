package app.email;

import app.factory.ObjectFactory;
import app.jni.bridge.NativeHandleObject;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.email.WDEmailAttache;

public final class EmailAttachmentFactory implements ObjectFactory 
{
    @Override
    public WDObjet newAttachment() 
    {
        return new WDEmailAttache();
    }

    @Override
    public NativeHandleObject newAttachmentFromId(long id) 
    {
        return new WDEmailAttache(id);
    }    
}
