/*
 * Numbers three EWDPropriete constants 1 to 3 in a table indexed by ordinal. Any other ordinal
 * reads as zero, and so does a listed constant that is absent at run time, because its
 * NoSuchFieldError is caught.
 */
package app.http.multipart;

import fr.pcsoft.wdjava.core.EWDPropriete;

public class ProgressPropertyIndex {
  public static final int[] propertyIndex = new int[EWDPropriete.values().length];
  static {
    try {
      propertyIndex[EWDPropriete.PROP_JAUGE.ordinal()] = 1;
    } catch (NoSuchFieldError localNoSuchFieldError1) {}
    try {
      propertyIndex[EWDPropriete.PROP_FREQUENCE.ordinal()] = 2;
    } catch (NoSuchFieldError localNoSuchFieldError2) {}
    try {
      propertyIndex[EWDPropriete.PROP_PROCEDURE.ordinal()] = 3;
    } catch (NoSuchFieldError localNoSuchFieldError3) {}
  }
}
