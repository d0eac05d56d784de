/*
 * Maps the ordinals of PROP_VALIDE, PROP_REPONSESERVEUR and PROP_VALEUR to 1, 2 and 3, leaving
 * every other constant 0; a constant missing at run time is skipped by its catch.
 */
package app.oauth2;

import fr.pcsoft.wdjava.core.EWDPropriete;

public class OAuth2PropertyMap {
    public static final int[] propertyIndex;

    static {
        propertyIndex = new int[EWDPropriete.values().length];
        try {
            propertyIndex[EWDPropriete.PROP_VALIDE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            propertyIndex[EWDPropriete.PROP_REPONSESERVEUR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            propertyIndex[EWDPropriete.PROP_VALEUR.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
