/*
 * Configures a small image field owned by a GWDFIFI_WinDevVueRDV view that starts hidden.
 * initialiserObjet reads the owner set in the constructor to attach the field to an internal
 * window, so the object must be built with a non-null owner first. All settings run between the
 * base initialiser and terminerInitialisation.
 */
package app.rdv.ui.field;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.time.scheduler.GWDFIFI_WinDevVueRDV;

public class RdvImageButton extends WDChampImage
{
	/**
	 * Index use differs from the other image fields: entry 3 goes to i_2, entry 1 is the checksum,
	 * entry 0 goes to c1 and entry 2 names the font.
	 */
	public static final String[] labels = { decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")) };
	public final GWDFIFI_WinDevVueRDV owner;

	@Override
	public void initialiserObjet()
	{
		// Base initialisation comes first and terminerInitialisation last; any new setting belongs
		// between the two.
		super.initialiserObjet();

		super.setFenetreInterne(this.owner.getWDFenetreInterneThis());

		super.setQuid(2684697483085998696L);
		super.setChecksum(labels[1]);
		this.i_2 = labels[3];
		this.e_2 = 30001;
		super.setLibelle("");
		super.setMenuContextuelSysteme();
		this.g0 = "";
		this.z = false;
		this.p = 0;
		setEtat(0);
		super.setPositionInitiale(165, 3);
		super.setTailleInitiale(10, 10);
		this.c1 = labels[0];
		super.setPlan(0);
		super.setTailleMin(0, 0);
		super.setTailleMax(134217727, 134217727);
		super.setVisibleInitial(false);
		super.setAltitude(6);
		super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
		this.d1 = 1;
		super.setParamImage(1, 0, false, 100);
		super.setSymetrie(0);
		super.setZoneClicage(true);
		this.C0 = false;
		super.setChargementEnTacheDeFond(false);
		super.setOrientationExif(false);
		super.setParamAnimation(1, 1, false, 10, true, false);
		super.setAnimationInitiale(false);
		super.setPresenceLibelle(false);
		super.setStyleLibelle(0, creerPolice_GEN(labels[2], -11.0D, 0), -1, 0, 0);
		appliquerCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0, 0, -1, 4.0D, 4.0D));
		super.terminerInitialisation();
	}

	public RdvImageButton(GWDFIFI_WinDevVueRDV owner)
	{
		this.owner = owner;
	}

	// XORs each char with a key cycling over five positions.
	public static String decodeString(char[] chars) { int i, j = chars.length;
		for (i = 0; j > i; i++) {
			// Position i takes key slot i % 5, so index 9 uses slot 4; the array is modified in
			// place.
			chars[i] = (char)(chars[i] ^ new char[] { 'B', ';', '9', '5', ';' }[(i % 5)]);
		}
		return StringDecoder.decode(chars);
	}

	public static char[] prepareChars(String keyString) { char[] chars = keyString.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= ';';
		}
		return chars;
	}
}
