package app.email;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Used to map WDJava name/value property constants to indexed property access.
 */
public class NameValuePropertyIndex
{
	public static final int[] propertyOrdinals;

	static
	{
		propertyOrdinals = new int[EWDPropriete.values().length];

		try
		{
			propertyOrdinals[EWDPropriete.PROP_NOM.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			propertyOrdinals[EWDPropriete.PROP_VALEUR.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
