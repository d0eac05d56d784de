package app.jni.bridge;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A runtime object whose state lives in a native object of the native layer: it holds the native handle
 * and reads and writes its properties there, each under the id its property map gives (0: not a property
 * of this type, which gives the runtime's error). Array properties are handed out as their field object.
 */
public abstract class JniInstance extends NativeHandleObject {

	/** The handle of the native object. */
	public final long nativeHandle;

	/** The properties of this type: those its property map gives an id. */
	public final EWDPropriete[] supportedProperties;

	private final int[] propertyIds;

	/** A new object with a new native object. */
	protected JniInstance(int[] propertyIds) {
		this(WDJNIHelper.create(), propertyIds, false);
	}

	/** An object around an existing native object (one more holder of it). */
	protected JniInstance(long nativeHandle, int[] propertyIds) {
		this(nativeHandle, propertyIds, true);
	}

	private JniInstance(long nativeHandle, int[] propertyIds, boolean existing) {
		if (existing) {
			WDJNIHelper.retain(nativeHandle);
		}
		this.nativeHandle = nativeHandle;
		this.propertyIds = propertyIds;
		List<EWDPropriete> supported = new ArrayList<>();
		for (EWDPropriete property : EWDPropriete.values()) {
			if (propertyIds[property.ordinal()] != 0) {
				supported.add(property);
			}
		}
		this.supportedProperties = supported.toArray(new EWDPropriete[0]);
	}

	/** The handle of the native object. */
	public long getIdentifiantJNI() {
		return nativeHandle;
	}

	/** The native id of a property of this type (0 when the type has no such property); array ids are array kinds. */
	public int a(EWDPropriete property) {
		return propertyIds[property.ordinal()];
	}

	@Override
	public EWDPropriete[] getSupportedProperties() {
		return supportedProperties;
	}

	/** The field object of an array property, or null for a plain value property. */
	protected NativeArrayBase getArray(EWDPropriete property) {
		return null;
	}

	@Override
	public WDObjet getProp(EWDPropriete property) {
		int id = a(property);
		if (id == 0) {
			return super.getProp(property);
		}
		NativeArrayBase array = getArray(property);
		if (array != null) {
			return array;
		}
		return toValue(WDJNIHelper.getProperty(nativeHandle, id));
	}

	@Override
	public void setProp(EWDPropriete property, WDObjet value) {
		int id = a(property);
		if (id == 0) {
			super.setProp(property, value);
			return;
		}
		NativeArrayBase array = getArray(property);
		if (array != null) {
			array.clear();
			array.add(value);
			return;
		}
		WDJNIHelper.setProperty(nativeHandle, id, toNative(value));
	}

	/** Frees this holder's share of the native object. */
	@Override
	public void release() {
		WDJNIHelper.release(nativeHandle);
	}

	/** A value read from the native layer as a runtime value (an unset value reads as an empty string). */
	public static WDObjet toValue(Object value) {
		if (value instanceof Boolean) {
			return new WDBooleen((Boolean) value);
		} else if (value instanceof Integer) {
			return new WDEntier4((Integer) value);
		} else if (value instanceof Long) {
			return new WDEntier8((Long) value);
		} else if (value instanceof Double) {
			return new WDReel((Double) value);
		} else if (value instanceof byte[]) {
			return new WDBuffer((byte[]) value);
		}
		return new WDChaine(value == null ? "" : value.toString());
	}

	/** A runtime value as the native layer keeps it, by its type. */
	public static Object toNative(WDObjet value) {
		WDObjet v = value.getValeur();
		if (v instanceof WDBooleen) {
			return v.getBoolean();
		} else if (v instanceof WDEntier8) {
			return v.getClass() == WDEntier8.class ? (Object) v.getLong() : (Object) v.getInt();
		} else if (v instanceof WDBuffer) {
			return v.getDonneeBinaire();
		} else if (v.isNumerique()) {
			return v.getDouble();
		}
		return v.getString();
	}
}
