/*
 * Creates WDHTTPRequete objects, either new ones or ones bound to an existing native handle passed
 * in as a long.
 */
package app.http.multipart;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;

import app.jni.bridge.NativeHandleObject;
import app.runtime.core.base.factory.ObjectFactory;

public final class HttpRequestFactory implements ObjectFactory
{
  @Override
  public WDObjet createInstance()
  {
    return new WDHTTPRequete();
  }

  @Override
  public NativeHandleObject createInstance(long handle)
  {
    return new WDHTTPRequete(handle);
  }  
}
