package app.jni.bridge;

import app.text.PropertyBase;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

/**
 * Proxy of the element at a 1-based index of a native array: reads and writes it through {@link WDJNIHelper},
 * as the array's element type says (objects are kept by their native handle).
 */
public class IndexedItem extends PropertyBase {

	public final NativeArrayBase owner;
	public final int index;

	public IndexedItem(NativeArrayBase owner, int oneBasedIndex) {
		this.owner = owner;
		this.index = oneBasedIndex;
	}

	@Override
	public WDObjet getRefProxy() {
		try {
			Object value = WDJNIHelper.getAt(owner.owner.nativeHandle, owner.getKind(), owner.isShared(), index - 1);
			if (NativeArrayBase.getTypeCode(owner) == 7) {
				return owner.createElement(((Number) value).longValue());
			}
			return JniInstance.toValue(value);
		} catch (WDJNIException e) {
			WDErreurManager.a(e);
			return null;
		}
	}

	@Override
	public void setValeur(WDObjet value) {
		Object nativeValue;
		switch (NativeArrayBase.getTypeCode(owner)) {
			case 2:
				nativeValue = value.getInt();
				break;
			case 3:
				nativeValue = value.getLong();
				break;
			case 4:
				nativeValue = value.getBoolean();
				break;
			case 5:
				nativeValue = value.getDouble();
				break;
			case 6:
				nativeValue = value.getDonneeBinaire();
				break;
			case 7:
				JniInstance element = value.checkType(JniInstance.class);
				if (element == null) {
					WDErreurManager.a(value.getNomType() + ": not a " + owner.getValueClass().getSimpleName());
				}
				WDJNIHelper.retain(element.getIdentifiantJNI());
				nativeValue = element.getIdentifiantJNI();
				break;
			default:
				nativeValue = value.getString();
				break;
		}
		try {
			WDJNIHelper.setAt(owner.owner.nativeHandle, owner.getKind(), owner.isShared(), index - 1, nativeValue);
		} catch (WDJNIException e) {
			WDErreurManager.a(e);
		}
	}
}
