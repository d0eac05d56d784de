/*
 * Declares a typed value whose enabled state can be switched on or off.
 */
package app.jni.bridge;

public interface Enableable extends TypedValue {

  void setEnabled(boolean enabled);
}
