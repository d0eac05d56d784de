/*
 * Implements ObjectFactory by building WDCodeBarresJNI objects, either new or bound to a native
 * handler ID that is passed through unchanged.
 */
package app.barcode;

import app.runtime.core.base.factory.ObjectFactory;
import app.jni.bridge.NativeHandleObject;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.media.WDCodeBarresJNI;

public final class BarcodeFactory implements ObjectFactory {
	@Override
	public WDObjet createInstance() {
		return new WDCodeBarresJNI();
	}

	@Override
	public NativeHandleObject createInstance(long handlerID) {
		return new WDCodeBarresJNI(handlerID);
	}
}
