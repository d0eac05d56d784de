/*
 * Defines an image field that starts hidden inside an express appointment view. The constructor
 * keeps the owning view, and initialiserObjet later sets the field's window, geometry, image,
 * animation, label style and frame through inherited setters. STRINGS is filled once at class load
 * by running each literal through prepare and then decode.
 */
package app.rdv.ui.field;

import common.text.StringDecoder;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.time.scheduler.GWDFIFI_WinDevVueRDV_EXPRESS;

public class ExpressIconField extends WDChampImage {
    /**
     * initialiserObjet reads slot 1 as the checksum, slots 0 and 3 into inherited fields and slot
     * 2 as the label font name, so reordering the entries swaps those values.
     */
    public static final String[] STRINGS = {decode(prepare("")), decode(prepare("")),
            decode(prepare("")),
            decode(prepare(""))};
    public final GWDFIFI_WinDevVueRDV_EXPRESS expressRdv;

    public ExpressIconField(GWDFIFI_WinDevVueRDV_EXPRESS rdv) {
        expressRdv = rdv;
    }

    @Override
    public void initialiserObjet() {
        // Every setting below is applied between this base initialisation and the
        // terminerInitialisation call that ends the sequence.
        super.initialiserObjet();
        // This dereferences the view given to the constructor, so a null view throws a
        // NullPointerException here.
        super.setFenetreInterne(expressRdv.getWDFenetreInterneThis());
        super.setQuid(2684697483085998696L);
        super.setChecksum(STRINGS[1]);
        i_2 = STRINGS[0];
        e_2 = 30001;
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        g0 = "";
        z = false;
        p = 0;
        setEtat(0);
        super.setPositionInitiale(3, 165);
        super.setTailleInitiale(10, 10);
        c1 = STRINGS[3];
        super.setPlan(0);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7FFFFFF, 0x7FFFFFF);
        super.setVisibleInitial(false);
        super.setAltitude(6);
        super.setAncrageInitial(4, 0x3E8, 0x3E8, 0x3E8, 0x3E8, 0);
        d1 = 1;
        super.setParamImage(1, 0, false, 100);
        super.setSymetrie(0);
        super.setZoneClicage(true);
        C0 = false;
        super.setChargementEnTacheDeFond(false);
        super.setOrientationExif(false);
        super.setParamAnimation(1, 1, false, 10, true, false);
        super.setAnimationInitiale(false);
        super.setPresenceLibelle(false);
        super.setStyleLibelle(0, super.creerPolice_GEN(STRINGS[2], -11.0, 0), -1, 0, 0);
        super.appliquerCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0, 0, -1, 4.0, 4.0));
        super.terminerInitialisation();
    }

    // Reverses the position-dependent XOR mask on the string constants.
    public static String decode(char[] chars) {
        // The key repeats every five characters: index 7 gives 7 % 5 = 2, so the key is 66. XOR
        // with the same key undoes itself, and the array is changed in place before StringDecoder
        // reads it.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 99;
                    break;
                case 1:
                    key = 64;
                    break;
                case 2:
                    key = 66;
                    break;
                case 3:
                    key = 82;
                    break;
                default:
                    key = 44;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return StringDecoder.decode(chars);
    }

    // Strings shorter than two characters get an extra mask on their first character.
    public static char[] prepare(String text) {
        char[] chars = text.toCharArray();
        // Only a one-character array is touched; an empty one passes unchanged. 0x2c is decode's
        // key for index % 5 == 4, and decode then applies 99 at index 0, so a lone character ends
        // up XORed with 99 ^ 44 = 79.
        if (chars.length == 1) {
            chars[0] ^= 0x2c;
        }
        return chars;
    }
}
