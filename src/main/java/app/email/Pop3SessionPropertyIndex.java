/*
 * Builds a table indexed by EWDPropriete ordinal that gives six POP3 session properties the slot
 * numbers 1 to 6. They are name, password, port, option, server address and email, and every other
 * ordinal keeps the default 0.
 */
package app.email;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Used to map WDJava property constants to indexed property access for the session-based email engine.
 */
public class Pop3SessionPropertyIndex
{
	public static final int[] propertyOrdinals;

	static
	{
		propertyOrdinals = new int[EWDPropriete.values().length];

		// Each assignment has its own try, so a constant missing from the loaded enum raises
		// NoSuchFieldError for that entry only and leaves its slot at 0.
		try
		{
			propertyOrdinals[EWDPropriete.PROP_NOM.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			propertyOrdinals[EWDPropriete.PROP_MOTDEPASSE.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			propertyOrdinals[EWDPropriete.PROP_PORT.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			propertyOrdinals[EWDPropriete.PROP_OPTION.ordinal()] = 4;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			propertyOrdinals[EWDPropriete.PROP_ADRESSESERVEUR.ordinal()] = 5;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			propertyOrdinals[EWDPropriete.PROP_EMAIL.ordinal()] = 6;
		}
		catch (NoSuchFieldError e)
		{
		}
	}

}
