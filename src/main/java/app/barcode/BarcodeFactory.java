package app.barcode;

import app.factory.ObjectFactory;
import app.jni.bridge.NativeHandleObject;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.media.WDCodeBarresJNI;

public final class BarcodeFactory implements ObjectFactory {
	@Override
	public WDObjet createBarcode() {
		return new WDCodeBarresJNI();
	}

	@Override
	public NativeHandleObject createBarcodeById(long handlerID) {
		return new WDCodeBarresJNI(handlerID);
	}
}
