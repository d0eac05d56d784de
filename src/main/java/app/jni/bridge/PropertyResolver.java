/*
 * Joins typed, evaluable, releasable and named behaviour with lookup of a string by property name.
 */
package app.jni.bridge;

import app.text.Releasable;
import app.text.Evaluable;
import app.runtime.Named;

public interface PropertyResolver extends TypedValue, Evaluable, Releasable, Named {

  String resolve(String propName);
}
