/*
 * Configures a text label owned by a GWDFIFI_WinDevVueRDV_EXPRESS view. initialiserObjet reads the
 * owner's internal window, so the constructor must have set a non-null owner before it runs. The
 * method then sets the caption, alignment, ellipsis and style, and ends with
 * terminerInitialisation.
 */
package app.rdv.ui.field;

import app.ui.layout.LayoutUtil;
import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.time.scheduler.GWDFIFI_WinDevVueRDV_EXPRESS;

public class ExpressLabel extends WDLibelle
{
	/**
	 * Used by index: entry 1 is the checksum, entry 0 goes to i_2 and entry 2 names the label
	 * font.
	 */
	public static final String[] labels = { decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")) };
	public final GWDFIFI_WinDevVueRDV_EXPRESS owner;

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();

		super.setFenetreInterne(this.owner.getWDFenetreInterneThis());

		super.setQuid(2684697483085671016L);
		super.setChecksum(labels[1]);
		this.i_2 = labels[0];
		this.e_2 = 3;
		super.setTypeSaisie(0);
		// The text passes through a WDChaineU, and only its getString result reaches R0.a,
		// separately from the setLibelle call just below.
		WDObjet value = new WDChaineU("");
		R0.a(value.getString());
		super.setLibelle("");
		this.g0 = "";
		this.p = 0;
		setEtat(0);
		super.setPositionInitiale(0, 2);
		super.setTailleInitiale(33, 171);
		super.setPlan(0);
		LayoutUtil.setHorizontalAlignment(V0, 0);
		LayoutUtil.setVerticalAlignment(V0, 1);
		super.setTailleMin(0, 0);
		super.setTailleMax(134217727, 134217727);
		super.setVisibleInitial(true);
		super.setAltitude(1);
		super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
		super.setEllipse(32768);
		this.f0 = true;
		super.setStyleLibelle(16777215, creerPolice_GEN(labels[2], -11.0D, 1), 3, 0, 0);
		appliquerCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0, 0, -1, 4.0D, 4.0D));
		super.terminerInitialisation();
	}

	public ExpressLabel(GWDFIFI_WinDevVueRDV_EXPRESS owner)
	{
		this.owner = owner;
	}

	// XORs each char with a key cycling over five positions.
	public static String decodeString(char[] chars) { int i, j = chars.length;
		// Mutates the passed array; the key repeats every five chars, so index 5 reuses slot 0.
		for (i = 0; j > i; i++) {
			chars[i] = (char)(chars[i] ^ new char[] { 'j', 'J', '\021', 'l', 'I' }[(i % 5)]);
		}
		return StringDecoder.decode(chars);
	}

	public static char[] prepareChars(String keyString) { char[] chars = keyString.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 'I';
		}
		return chars;
	}
}
