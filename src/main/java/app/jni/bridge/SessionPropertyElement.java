package app.jni.bridge;

import fr.pcsoft.wdjava.core.WDObjet;

/** An element-typed property of a mail session (e.g. its mail): it keeps its session and says its elements' type code. */
public abstract class SessionPropertyElement extends WDObjet {

	/** The session the property belongs to. */
	public final Object session;

	public SessionPropertyElement(Object session) {
		this.session = session;
	}

	/** The type code of the property's elements. */
	public abstract int getTypeId();
}
