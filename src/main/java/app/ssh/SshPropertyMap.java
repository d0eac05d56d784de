/*
 * Builds an ordinal lookup table for seven EWDPropriete constants, numbering them 1 to 7 and
 * leaving every other constant 0. Each store sits in its own try, so a constant absent at run time
 * leaves its slot at 0 rather than failing class loading. The numbering differs from the MQTT
 * table: PROP_UTILISATEUR is 3 here but 5 there.
 */
package app.ssh;

import fr.pcsoft.wdjava.core.EWDPropriete;

public class SshPropertyMap {
    public static final int[] propertyIndex;

    static {
        propertyIndex = new int[EWDPropriete.values().length];
        try {
            propertyIndex[EWDPropriete.PROP_ADRESSE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            propertyIndex[EWDPropriete.PROP_PORT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            propertyIndex[EWDPropriete.PROP_UTILISATEUR.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            propertyIndex[EWDPropriete.PROP_MOTDEPASSEUTILISATEUR.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            propertyIndex[EWDPropriete.PROP_CLEPRIVEE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            propertyIndex[EWDPropriete.PROP_MOTDEPASSECLEPRIVEE.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            propertyIndex[EWDPropriete.PROP_TIMEOUTCONNEXION.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
