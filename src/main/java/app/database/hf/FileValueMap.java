/*
 * Maps EWDPropriete ordinals to case numbers 1 to 4 for associated file, content, value and null;
 * unlisted properties, or ones missing at run time, read 0.
 */
package app.database.hf;

import fr.pcsoft.wdjava.core.EWDPropriete;

public class FileValueMap
{
  public static final int[] ordinals = new int[EWDPropriete.values().length];
  static
  {
    try
    {
      ordinals[EWDPropriete.PROP_FICHIERASSOCIE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      ordinals[EWDPropriete.PROP_CONTENU.ordinal()] = 2;
    } catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      ordinals[EWDPropriete.PROP_VALEUR.ordinal()] = 3;
    } catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      ordinals[EWDPropriete.PROP_NULL.ordinal()] = 4;
    } catch (NoSuchFieldError ignored)
    {
    }
  }
}
