package app.http.multipart;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;

import app.jni.bridge.NativeHandleObject;
import app.jni.factory.ObjectFactory;

public final class HttpRequestFactory implements ObjectFactory
{
  @Override
  public WDObjet create()
  {
    return new WDHTTPRequete();
  }

  @Override
  public NativeHandleObject create(long handle)
  {
    return new WDHTTPRequete(handle);
  }  
}
