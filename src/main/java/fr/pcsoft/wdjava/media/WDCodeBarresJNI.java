package fr.pcsoft.wdjava.media;

import app.jni.bridge.JniInstance;
import fr.pcsoft.wdjava.core.EWDPropriete;

/** A barcode variable on the native layer: its type and its content. */
public class WDCodeBarresJNI extends JniInstance {

	/** The barcode's properties: its type and its content. */
	private static final int[] PROPERTY_IDS = new int[EWDPropriete.values().length];

	static {
		PROPERTY_IDS[EWDPropriete.PROP_TYPE.ordinal()] = 1;
		PROPERTY_IDS[EWDPropriete.PROP_CONTENU.ordinal()] = 2;
	}

	public WDCodeBarresJNI() {
		super(PROPERTY_IDS);
	}

	public WDCodeBarresJNI(long handle) {
		super(handle, PROPERTY_IDS);
	}
}
