/*
 * Maps the ordinals of the two EntityMode constants to the indexes 1 and 2, leaving any other
 * ordinal at zero.
 */
package app.http.multipart;

public class EntityModeIndex {
  public static final int[] indexes = new int[EntityMode.values().length];
  static {
    try {
      indexes[EntityMode.DEFAULT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}

    try {
      indexes[EntityMode.ALTERNATE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
  }
}
