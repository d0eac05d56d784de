package app.http.multipart;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.net.http.WDHTTPAvancement;

import app.jni.bridge.NativeHandleObject;
import app.jni.factory.ObjectFactory;

public final class HttpProgressFactory implements ObjectFactory
{
  @Override
  public WDObjet create()
  {
    return new WDHTTPAvancement();
  }

  @Override
  public NativeHandleObject create(long handle)
  {
    return new WDHTTPAvancement(handle);
  }
}
