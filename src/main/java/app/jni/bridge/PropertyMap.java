/*
 * Builds a table indexed by EWDPropriete ordinal. Ordinals never assigned keep 0, which the
 * switches in PropertyValue send to their default branch. Each NoSuchFieldError catch lets the
 * table still load when a constant is absent at run time.
 */
package app.jni.bridge;

import fr.pcsoft.wdjava.core.EWDPropriete;

// Maps property ordinals to the case numbers used by PropertyValue
public class PropertyMap {

  public static final int[] PROPERTY_CASES = new int[EWDPropriete.values().length];

  static {
    try {
      PROPERTY_CASES[EWDPropriete.PROP_VALEUR.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      PROPERTY_CASES[EWDPropriete.PROP_TYPE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      PROPERTY_CASES[EWDPropriete.PROP_OCCURRENCE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      PROPERTY_CASES[EWDPropriete.PROP_EXISTE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
  }
}
