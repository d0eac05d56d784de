/*
 * Turns an EWDPropriete constant's ordinal into a case number from 1 to 11 for type, array count,
 * index, name and the date and time parts; every other property reads 0.
 */
package app.database.hf;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Tabella degli ordinali di {@link EWDPropriete} per le proprietà di tipo,
 * tabella, nome e componenti di data e ora.
 */
public class DateTimePropertyMap
{
  /**
   * Sized to the enum's full constant count at class load, so any ordinal indexes it; for example
   * ordinals[PROP_MOIS.ordinal()] holds 6.
   */
  public static final int[] ordinals = new int[EWDPropriete.values().length];
  static
  {
    // Each store has its own NoSuchFieldError guard, so a constant absent at run time only leaves
    // its slot at 0 instead of failing class initialization.
    try
    {
      ordinals[EWDPropriete.PROP_TYPE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      ordinals[EWDPropriete.PROP_NBELEMENTTABLEAU.ordinal()] = 2;
    } catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      ordinals[EWDPropriete.PROP_INDICE.ordinal()] = 3;
    } catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      ordinals[EWDPropriete.PROP_NOM.ordinal()] = 4;
    } catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      ordinals[EWDPropriete.PROP_ANNEE.ordinal()] = 5;
    } catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      ordinals[EWDPropriete.PROP_MOIS.ordinal()] = 6;
    } catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      ordinals[EWDPropriete.PROP_JOUR.ordinal()] = 7;
    } catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      ordinals[EWDPropriete.PROP_HEURE.ordinal()] = 8;
    } catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      ordinals[EWDPropriete.PROP_MINUTE.ordinal()] = 9;
    } catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      ordinals[EWDPropriete.PROP_SECONDE.ordinal()] = 10;
    } catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      ordinals[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 11;
    } catch (NoSuchFieldError ignored)
    {
    }
  }
}
