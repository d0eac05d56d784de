/*
 * Defines a visible text label of an appointment view. The constructor stores the view, and
 * initialiserObjet sets the caption from STRINGS, a 171 by 33 size, the alignment values, the
 * ellipsis mode, font, colour and frame before terminerInitialisation. STRINGS is decoded once at
 * class load.
 */
package app.rdv.ui.field;

import common.text.StringDecoder;
import app.ui.layout.LayoutUtil;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.time.scheduler.GWDFIFI_WinDevVueRDV;

public class RdvDateLabel extends WDLibelle {
    /**
     * Slot 1 becomes the visible caption, slot 2 the checksum, slot 0 an inherited field and slot
     * 3 the font name.
     */
    public static final String[] STRINGS = {decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare(""))};
    public final GWDFIFI_WinDevVueRDV rdv;

    public RdvDateLabel(GWDFIFI_WinDevVueRDV rdv) {
        this.rdv = rdv;
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        // This dereferences the constructor argument, so a null view throws here.
        super.setFenetreInterne(this.rdv.getWDFenetreInterneThis());
        super.setQuid(2684697483085802088L);
        super.setChecksum(STRINGS[2]);
        this.i_2 = STRINGS[0];
        this.e_2 = 3;
        super.setTypeSaisie(0);
        super.R0.a(new WDChaineU("").getString());
        super.setLibelle(STRINGS[1]);
        this.g0 = "";
        this.p = 0;
        this.setEtat(0);
        super.setPositionInitiale(2, 1);
        super.setTailleInitiale(171, 33);
        super.setPlan(0);
        // Alignment is applied through LayoutUtil on the inherited V0 object, not through a setter
        // on this label.
        LayoutUtil.setHorizontalAlignment(super.V0, 0);
        LayoutUtil.setVerticalAlignment(super.V0, 1);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7FFFFFF, 0x7FFFFFF);
        super.setVisibleInitial(true);
        super.setAltitude(3);
        super.setAncrageInitial(8, 0x3E8, 0x3E8, 0x3E8, 0x3E8, 0);
        super.setEllipse(32768);
        this.f0 = true;
        super.setStyleLibelle(-201326592, super.creerPolice_GEN(STRINGS[3], -5.0, 1), 3, 0, 0);
        super.appliquerCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0, 0, -1, 4.0, 4.0));
        super.terminerInitialisation();
    }

    // Reverses the position-dependent XOR mask on the string constants.
    public static String decode(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            // Only remainders 0, 2 and 4 have their own keys. Remainders 1 and 3 both fall to the
            // default 57, so index 3 and index 8 share key 57.
            switch (index % 5) {
                case 0:
                    key = 86;
                    break;
                case 2:
                    key = 107;
                    break;
                case 4:
                    key = 3;
                    break;
                default:
                    key = 57;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return StringDecoder.decode(chars);
    }

    // Strings shorter than two characters get an extra mask on their first character.
    public static char[] prepare(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            // Only a one-character array changes. The mask 3 matches the remainder-4 key, and with
            // decode's index-0 key of 86, a lone character is XORed with 86 ^ 3 = 85.
            chars[0] ^= 3;
        }
        return chars;
    }
}
