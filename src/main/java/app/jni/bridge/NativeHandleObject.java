package app.jni.bridge;

import app.text.Evaluable;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/** Base of the runtime objects handled through the native object layer: each lists the properties it supports. */
public abstract class NativeHandleObject extends WDObjet implements Evaluable {

  /** The properties this object supports. */
  public abstract EWDPropriete[] getSupportedProperties();

  /** Handled as the object itself unless a subclass says it is evaluated as its value. */
  @Override
  public boolean isEvaluable() {
    return false;
  }
}
