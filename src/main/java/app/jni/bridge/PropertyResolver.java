package app.jni.bridge;

import app.text.Releasable;
import app.eval.Evaluable;
import app.runtime.Named;

public interface PropertyResolver extends TypedValue, Evaluable, Releasable, Named {

  String resolve(String propName);
}
