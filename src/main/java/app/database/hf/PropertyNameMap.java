package app.database.hf;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Tabella degli ordinali di {@link EWDPropriete} usata negli switch sulle proprietà.
 */
public class PropertyNameMap
{
  public static final int[] ordinals = new int[EWDPropriete.values().length];
  static
  {
    try
    {
      ordinals[EWDPropriete.PROP_NOM.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored)
    {

    }
  }
}
