/*
 * Builds a table indexed by EWDPropriete ordinal that gives five attachment properties the slot
 * numbers 1 to 5, in the order name, identifier, content type, content description and content;
 * every other ordinal keeps the default 0.
 */
package app.email;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Used to map WDJava property constants to indexed property access for an attachment.
 */
public class AttachmentPropertyIndex
{
	public static final int[] propertyOrdinals;

	static
	{
		propertyOrdinals = new int[EWDPropriete.values().length];

		// Each assignment has its own try, so a constant missing from the EWDPropriete enum loaded
		// at run time raises NoSuchFieldError for that entry only, and that slot stays 0.
		try
		{
			propertyOrdinals[EWDPropriete.PROP_NOM.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			propertyOrdinals[EWDPropriete.PROP_IDENTIFIANT.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			propertyOrdinals[EWDPropriete.PROP_CONTENTTYPE.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			propertyOrdinals[EWDPropriete.PROP_CONTENTDESCRIPTION.ordinal()] = 4;
		}
		catch (NoSuchFieldError e)
		{
		}

		try
		{
			propertyOrdinals[EWDPropriete.PROP_CONTENU.ordinal()] = 5;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
