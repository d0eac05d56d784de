/*
 * Sets up an infinite gauge inside the inner window of the GWDFIFI_PULL_TO_REFRESH object it is
 * given. initialiserObjet runs the parent setup, binds the control to that inner window, then sets
 * identity, geometry, anchoring, label style and outer frame, and ends with
 * terminerInitialisation. Its settings match PullRefreshExpressGauge except for the owner type,
 * the label indexes and an initial position with x and y swapped.
 */
package app.ui.pullrefresh;

import platform.resources.messages.context.ContextHolder;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJaugeInfinie;
import fr.pcsoft.wdjava.ui.pulltorefresh.GWDFIFI_PULL_TO_REFRESH;

public class PullRefreshGauge extends WDJaugeInfinie
{
	/**
	 * Index 0 becomes the checksum, 1 goes to i_2 and 2 is passed to creerPolice_GEN.
	 */
	public static final String[] labels = { decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")) };

	public final GWDFIFI_PULL_TO_REFRESH pullToRefresh;

	public PullRefreshGauge(GWDFIFI_PULL_TO_REFRESH WDParam) {
		super();
		pullToRefresh = WDParam;
	}

	@Override
	public void initialiserObjet() {
		// Parent initialisation runs first; terminerInitialisation at the end closes the sequence.
		super.initialiserObjet();

		setFenetreInterne(pullToRefresh.getWDFenetreInterneThis());

		setQuid(2564474261787225628L);
		setChecksum(labels[0]);
		i_2 = labels[1];
		e_2 = 113;
		setLibelle(ContextHolder.getString("", ""));

		g0 = ContextHolder.getString("", "");
		p = 0;
		setEtat(0);

		// At (41, 10), the express gauge's (10, 41) with the coordinates swapped; 48 by 48.
		setPositionInitiale(41, 10);
		setTailleInitiale(48, 48);

		setPlan(3);

		setTailleMin(0, 0);
		setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);

		setVisibleInitial(true);

		setAltitude(4);

		setAncrageInitial(5, 1000, 1000, 500, 500, 0);

		setPresenceLibelle(false);

		setStyleLibelle(0, creerPolice_GEN(labels[2], -11.0, 0), -1, 0, 0);

		appliquerCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xF1000000, 0xF3000000, -1, 4.0, 4.0));

		terminerInitialisation();
	}

	// Décode une chaîne masquée par XOR
	public static String decode(char[] v) {
		// Same index-modulo-5 XOR loop as the other classes, with this class's own five keys.
		for (int i = 0, len = v.length; len > i; i++) {
			char c;
			switch (i % 5) {
				case 0:
					c = 79;
					break;
				case 1:
					c = 80;
					break;
				case 2:
					c = 122;
					break;
				case 3:
					c = 112;
					break;
				default:
					c = 13;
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
			v[0] = (char) (v[0] ^ 13);
		return v;
	}

	@Override
	public int getTypeJauge() {
		// Always 1, the same type the express gauge reports.
		return 1;
	}
}
