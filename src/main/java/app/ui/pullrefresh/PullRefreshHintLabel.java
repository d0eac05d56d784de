/*
 * Builds a secondary label control inside the internal window of the pull-to-refresh object it is
 * given. The constructor only keeps that object. initialiserObjet reads it, configures identity,
 * text, position, size, planes, anchoring, style and an outer frame on the WDLibelle base, and
 * ends with terminerInitialisation. Its texts come from the static labelTexts table, which
 * toXorChars and then decryptString fill once when the class loads.
 */
package app.ui.pullrefresh;

import platform.resources.messages.context.ContextHolder;

import app.ui.layout.LayoutUtil;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.pulltorefresh.GWDFIFI_PULL_TO_REFRESH;

/**
 * Second libellé de la fenêtre interne 'PULL_TO_REFRESH'.<br>
 */
public class PullRefreshHintLabel extends WDLibelle {
  /**
   * The five entries are made at class load by toXorChars then decryptString. initialiserObjet
   * uses index 4 as the checksum, index 1 for i_2, indices 3 and 0 as the text lookup keys, and
   * index 2 as the font argument.
   */
  public static final String[]             labelTexts = new String[] { decryptString(toXorChars(""))
                                                                                        , decryptString(toXorChars(""))
                                                                                        , decryptString(toXorChars(""))

                                               , decryptString(toXorChars(""))
                                               , decryptString(toXorChars(""))

  };

  /**
   * Set by the constructor; initialiserObjet reads it first and fails on null.
   */
  public final GWDFIFI_PULL_TO_REFRESH  pullToRefresh;

  /**
   * Constructeur principal.
   * 
   * @param pulltoRefresh
   *          Une référence à la fenêtre interne 'PULL_TO_REFRESH'.
   */
  public PullRefreshHintLabel(final GWDFIFI_PULL_TO_REFRESH pulltoRefresh) {
    super();
    pullToRefresh = pulltoRefresh;
  }

  @Override
  public void initialiserObjet() {
    // Base initialisation runs before every setter below.
    super.initialiserObjet();
    // The internal window comes from the reference kept by the constructor.
    super.setFenetreInterne(pullToRefresh.getWDFenetreInterneThis());
    // The trailing l makes the literal a long; it exceeds the int range.
    super.setQuid(2548521529188841269l);
    super.setChecksum(labelTexts[4]);
    i_2 = labelTexts[1];
    e_2 = 3;
    super.setTypeSaisie(0);
    // The ContextHolder result is wrapped in a WDChaineU and its string value is passed to R0.a.
    WDObjet libelle = new WDChaineU(ContextHolder.getString("", ""));
    R0.a(libelle.getString());
    // The displayed text is looked up with the key array labelTexts[3], labelTexts[0], in that
    // order.
    super.setLibelle(ContextHolder.getString(new String[] { labelTexts[3], labelTexts[0] }));
    g0 = ContextHolder.getString("", "");
    
    p = 0;
    setEtat(0);
    super.setPositionInitiale(128, 23);
    super.setTailleInitiale(200, 22);
    // The array form of the setter places this label on planes 1 and 2 together.
    super.setPlans(new int[]{1,2});
    LayoutUtil.setHorizontalAlignment(V0, 0);
    LayoutUtil.setVerticalAlignment(V0, 1);
    // Zero minimum and Integer.MAX_VALUE maximum put no bound on the size.
    super.setTailleMin(0, 0);
    super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
    super.setVisibleInitial(true);
    super.setAltitude(1);
    super.setAncrageInitial(5,
                            1000, 1000, 500, 500, 0);
    super.setEllipse(0);

    f0 = true;

    // The font argument is built from labelTexts[2] with the size -9.0.
    super.setStyleLibelle(8421504,
    		creerPolice_GEN(labelTexts[2], -9.0, 0),
                          3,
                          0,
                          0);
    
    appliquerCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
                                                          1644825,
                                                          0,
                                                          -1,
                                                          4.0d,
                                                          4.0d));

    // Runs after every setter so initialisation ends on the full configuration.
    super.terminerInitialisation();
  }
  
  /**
   * XORs each char in place with a key picked by index modulo 5 (70, 2, 82, 85, 41), then decodes
   * the array with StringDecoder. For index 4 the key is 41; for index 5 it wraps back to 70.
   */
  public static String decryptString(char[] encryptedChars) {
    for (int i = 0, charCount = encryptedChars.length; charCount > i; i++) {
      final char ch = encryptedChars[i];
      // Clé XOR choisie selon la position du caractère modulo 5
      final int position = i % 5;
      encryptedChars[i] = (char) (ch ^ (position == 0 ? 70 : position == 1 ? 2 : position == 2 ? 82 : position == 3 ? 85 : 41));
    }
    return StringDecoder.decode(encryptedChars);
  }

  /**
   * Only a one-char input is XORed here, with 41. With decryptString's index-0 key of 70, that
   * char ends up XORed with 41 ^ 70 = 111. Longer inputs are only copied into a new array.
   */
  public static char[] toXorChars(final String name) {
    final char[] encryptedChars = name.toCharArray();
    if (encryptedChars.length == 1) {
      encryptedChars[0] = (char) (encryptedChars[0] ^ 41);
    }
    return encryptedChars;
  }
}
