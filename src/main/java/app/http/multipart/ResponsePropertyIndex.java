/*
 * Numbers six EWDPropriete constants 1 to 6 in a table indexed by ordinal, and every other slot
 * stays zero. The numbering is separate from HttpPropertyIndex: PROP_CONTENTTYPE is 5 here but 4
 * there, so each value must be read with this table's numbering. A constant missing at run time is
 * skipped through the caught NoSuchFieldError.
 */
package app.http.multipart;

import fr.pcsoft.wdjava.core.EWDPropriete;

public class ResponsePropertyIndex {
  public static final int[] propertyIndex = new int[EWDPropriete.values().length];
  static {
    try {
      propertyIndex[EWDPropriete.PROP_CONTENU.ordinal()] = 1;
    } catch (NoSuchFieldError localNoSuchFieldError1) {}
    try {
      propertyIndex[EWDPropriete.PROP_ENTETEBRUT.ordinal()] = 2;
    } catch (NoSuchFieldError localNoSuchFieldError2) {}
    try {
      propertyIndex[EWDPropriete.PROP_CODEETAT.ordinal()] = 3;
    } catch (NoSuchFieldError localNoSuchFieldError3) {}
    try {
      propertyIndex[EWDPropriete.PROP_DESCRIPTIONCODEETAT.ordinal()] = 4;
    } catch (NoSuchFieldError localNoSuchFieldError4) {}
    try {
      propertyIndex[EWDPropriete.PROP_CONTENTTYPE.ordinal()] = 5;
    } catch (NoSuchFieldError localNoSuchFieldError5) {}
    try {
      propertyIndex[EWDPropriete.PROP_ENTETE.ordinal()] = 6;
    } catch (NoSuchFieldError localNoSuchFieldError6) {}
  }
}
