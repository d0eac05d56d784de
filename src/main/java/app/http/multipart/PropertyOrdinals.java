/*
 * Builds a table from EWDPropriete ordinals to case numbers 1 to 5 for five properties; every
 * other entry stays 0. Each store sits in its own try, so a constant that is missing at run time
 * raises NoSuchFieldError and leaves only that entry at 0.
 */
package app.http.multipart;

import fr.pcsoft.wdjava.core.EWDPropriete;

public class PropertyOrdinals {
    /**
     * The table is sized to the enum's length, so any property's ordinal is a valid index.
     */
    public static final int[] ordinals = new int[EWDPropriete.values().length];

    static {
        try {
            ordinals[EWDPropriete.PROP_NOM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EWDPropriete.PROP_VALEUR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EWDPropriete.PROP_DOMAINE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EWDPropriete.PROP_CHEMIN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EWDPropriete.PROP_EXPIRATION.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
