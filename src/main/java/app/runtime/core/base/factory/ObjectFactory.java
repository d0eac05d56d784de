package app.runtime.core.base.factory;

import app.jni.bridge.NativeHandleObject;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Makes the objects of one native-layer type (mail, session, HTTP, barcode…): a new one, or one around an
 * existing native handle. The runtime creates these objects by type through app.text.objects.WDObjectFactory.
 */
public interface ObjectFactory {

	/** A new object, with a new native object. */
	WDObjet createInstance();

	/** An object around the native object with this handle. */
	NativeHandleObject createInstance(long handle);
}
