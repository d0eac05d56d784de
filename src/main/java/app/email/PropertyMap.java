/*
 * Maps each listed EWDPropriete constant's ordinal to a fixed number from 1 to 22 and leaves every
 * other ordinal at 0.
 */
package app.email;

import fr.pcsoft.wdjava.core.EWDPropriete;

public class PropertyMap
{
	/**
	 * The array is indexed by ordinal() and sized to the enum's length at class load, so a lookup
	 * for any constant stays in range; constants not listed read 0.
	 */
	public static final int[] _W_propertyOrdinals = new int[EWDPropriete.values().length];

	static
	{
		// Each assignment has its own try, so a constant that is absent from the EWDPropriete
		// present at run time raises NoSuchFieldError only for itself: its slot keeps 0 and the
		// remaining entries are still filled.
		try
		{
			// PROP_ACCUSERECEPTION takes 1, and the numbers rise by one per block in the order
			// shown, ending with PROP_ENTETE at 22.
			_W_propertyOrdinals[EWDPropriete.PROP_ACCUSERECEPTION.ordinal()] = 1;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_ADRESSEEXPEDITEUR.ordinal()] = 2;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_CATEGORIE.ordinal()] = 3;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_CONFIDENTIALITE.ordinal()] = 4;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_CONFIRMATIONLECTURE.ordinal()] = 5;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_DATERECEPTION.ordinal()] = 6;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_EXPEDITEUR.ordinal()] = 7;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_PRIORITE.ordinal()] = 8;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_MESSAGEID.ordinal()] = 9;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_ID.ordinal()] = 10;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_REFERENCE.ordinal()] = 11;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_MESSAGE.ordinal()] = 12;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_HTML.ordinal()] = 13;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_TEXTEBRUT.ordinal()] = 14;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_SOURCE.ordinal()] = 15;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_SUJET.ordinal()] = 16;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_CC.ordinal()] = 17;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_CCI.ordinal()] = 18;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_DESTINATAIRE.ordinal()] = 19;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_ENDEHORS.ordinal()] = 20;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_ATTACHE.ordinal()] = 21;
		}
		catch (NoSuchFieldError ignored) { }
		try
		{
			_W_propertyOrdinals[EWDPropriete.PROP_ENTETE.ordinal()] = 22;
		}
		catch (NoSuchFieldError ignored) {}
	}
}
