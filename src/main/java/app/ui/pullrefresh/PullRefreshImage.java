/*
 * Sets up an image control inside the inner window of the GWDFIFI_PULL_TO_REFRESH object it is
 * given. initialiserObjet runs the parent setup, binds the control to that inner window, then sets
 * identity, geometry, plans, anchoring, image and animation options, label style and outer frame,
 * and ends with terminerInitialisation. Its settings match PullRefreshExpressImage except for the
 * owner type, the label indexes and an initial position with x and y swapped.
 */
package app.ui.pullrefresh;

import platform.resources.messages.context.ContextHolder;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.pulltorefresh.GWDFIFI_PULL_TO_REFRESH;

public class PullRefreshImage extends WDChampImage
{
	/**
	 * Index 2 becomes the checksum, 1 goes to i_2, 3 to c1 and 0 is passed to creerPolice_GEN.
	 */
	public static final String[] labels = { decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")) };

	public final GWDFIFI_PULL_TO_REFRESH pullToRefresh;

	public PullRefreshImage(GWDFIFI_PULL_TO_REFRESH WDParam) {
		super();
		pullToRefresh = WDParam;
	}

	@Override
	public void initialiserObjet() {
		// Parent initialisation runs first; terminerInitialisation at the end closes the sequence.
		super.initialiserObjet();

		setFenetreInterne(pullToRefresh.getWDFenetreInterneThis());

		setQuid(2548521529188906805L);
		setChecksum(labels[2]);
		i_2 = labels[1];
		e_2 = 30001;
		setLibelle(ContextHolder.getString("", ""));

		setMenuContextuelSysteme();

		g0 = ContextHolder.getString("", "");
		z = false;
		p = 0;
		setEtat(0);

		// At (90, 16), the express image's (16, 90) with the coordinates swapped; 36 by 36.
		setPositionInitiale(90, 16);
		setTailleInitiale(36, 36);

		c1 = labels[3];

		// Two plans, 1 and 2, where both gauges use the single plan 3.
		setPlans(new int[] { 1, 2 });

		setTailleMin(0, 0);
		setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);

		setVisibleInitial(true);

		setAltitude(2);

		setAncrageInitial(5, 1000, 1000, 500, 500, 0);

		d1 = 1;
		setParamImage(6, 0, true, 100);
		setSymetrie(0);
		setZoneClicage(true);
		C0 = false;
		setChargementEnTacheDeFond(false);
		setOrientationExif(false);
		setParamAnimation(1, 1, false, 50, false, false);
		setAnimationInitiale(true);

		setPresenceLibelle(false);

		setStyleLibelle(0xFFFFFF, creerPolice_GEN(labels[0], -9.0, 0), -1, 0, 0);

		appliquerCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0x191919, 0, -1, 4.0, 4.0));

		terminerInitialisation();
	}

	// Décode une chaîne masquée par XOR
	public static String decode(char[] v) {
		// Same index-modulo-5 XOR loop as the other classes, with this class's own five keys.
		for (int i = 0, len = v.length; len > i; i++) {
			char c;
			switch (i % 5) {
				case 0:
					c = 26;
					break;
				case 1:
					c = 16;
					break;
				case 2:
					c = 64;
					break;
				case 3:
					c = 27;
					break;
				default:
					c = 69;
					break;
			}
			v[i] = (char) (v[i] ^ c);
		}
		return StringDecoder.decode(v);
	}

	public static char[] toCharArray(String s) {
		char[] v = s.toCharArray();
		// A single char is XORed with this class's index-4 key before decode runs; other lengths
		// pass through as converted.
		if (v.length == 1)
			v[0] = (char) (v[0] ^ 69);
		return v;
	}
}
