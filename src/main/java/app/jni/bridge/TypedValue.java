/*
 * Exposes a type name string and a getTypeVar integer for a value.
 */
package app.jni.bridge;

public interface TypedValue {
  public String getNomType();
  public int getTypeVar();
}
