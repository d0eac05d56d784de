package app.http.multipart;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;

import app.jni.bridge.NativeHandleObject;
import app.jni.factory.ObjectFactory;

public final class HttpResponseFactory implements ObjectFactory
{
  @Override
  public WDObjet create()
  {
    return new WDHTTPReponse();
  }

  @Override
  public NativeHandleObject create(long handle)
  {
    return new WDHTTPReponse(handle);
  }
}
