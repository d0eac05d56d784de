/*
 * Gives access to one named field through WDJNIHelper calls, each addressed by the owner's handle,
 * kind and shared flag plus the field name. getRefProxy reads the field into a cached WD wrapper
 * chosen by the owner's type code: 2 int, 3 long, 4 boolean, 5 double, 6 byte buffer, 7 JNI
 * object, anything else string. getProp answers PROP_EXISTE and PROP_VIDE directly and asks that
 * wrapper for every other property. setValeur(WDObjet) converts by the same type code and hands
 * off to the typed setters. JNI exceptions go to WDErreurManager instead of propagating, and
 * release drops the cache.
 */
package app.jni.bridge;

import app.text.PropertyBase;
import app.messages.MessageFormatter;
import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

/**
 * Property proxy that reads and writes a named field through {@link WDJNIHelper}.
 */
public class JniFieldProperty extends PropertyBase {

    public static final String[] messageKeys = {decode(toXorChars("")), decode(toXorChars(""))};

    public final String propertyName;
    /**
     * Wrapper returned by getRefProxy, created on the first read and reused on later reads. For
     * type 7 it is replaced when the object reference changes, and release sets it back to null.
     */
    public WDObjet        cachedValue;
    /**
     * Every native call here takes the handle from this object's own owner, plus its kind and
     * shared flag. The switches also take their type code from this object.
     */
    public final NativeArrayBase owner;

    /**
     * Creates a new <code>JniFieldProperty</code> instance.
     * @param owner the object that holds the field
     * @param propertyName the field name.
     */
    public JniFieldProperty(NativeArrayBase owner,String propertyName) {
        this.owner = owner;
        this.propertyName = propertyName;
    }

    @Override
    public WDObjet getProp(EWDPropriete propriete) {
        WDObjet objet = null;
        try {
            switch(propriete) {
                case PROP_EXISTE:
                    return new WDBooleen(WDJNIHelper.e(owner.owner.nativeHandle, owner.getKind(), owner.isShared(), this.propertyName));
                case PROP_VIDE:
                    // This is the negation of the PROP_EXISTE call, so a field counts as empty
                    // exactly when that call reports it absent.
                    return new WDBooleen( !WDJNIHelper.e(owner.owner.nativeHandle, owner.getKind(), owner.isShared(), this.propertyName));
                default:
                    // Any other property is asked of the wrapper that getRefProxy just refilled,
                    // so it reflects the field's value at this moment.
                    objet = getRefProxy().getProp(propriete);
                    break;
            }
        } catch (WDJNIException e) {
            // On a JNI failure the exception is passed on and objet is still null, so null is
            // returned.
            WDErreurManager.a(e);
        }
        return objet;
    }

    @Override
    public WDObjet getRefProxy() {
        try {
            // Example: with type code 3, the first call creates a WDEntier8 and later calls
            // overwrite its value in place, so a caller still holding the earlier result sees the
            // new value.
            switch (NativeArrayBase.getTypeCode(this.owner)) {
                case 2:
                    int intValue = WDJNIHelper.c(owner.owner.nativeHandle, owner.getKind(), this.owner.isShared(), this.propertyName);
                    // The wrapper is created lazily, and each later read only sets its value.
                    if(cachedValue == null) {
                        cachedValue = new WDEntier4();
                    }
                    cachedValue.setValeur(intValue);
                    break;
                case 3:
                    long longValue = WDJNIHelper.f(owner.owner.nativeHandle, owner.getKind(), this.owner.isShared(), this.propertyName);
                    if(cachedValue == null) {
                        cachedValue = new WDEntier8();
                    }
                    cachedValue.setValeur(longValue);
                    break;
                case 4:
                    boolean booleanValue = WDJNIHelper.d(owner.owner.nativeHandle, owner.getKind(), this.owner.isShared(), this.propertyName);
                    if(cachedValue == null) {
                        cachedValue = new WDBooleen();
                    }
                    cachedValue.setValeur(booleanValue);
                    break;
                case 5:
                    double doubleValue = WDJNIHelper.h(owner.owner.nativeHandle, owner.getKind(), this.owner.isShared(), this.propertyName);
                    if(cachedValue == null) {
                        cachedValue = new WDReel();
                    }
                    cachedValue.setValeur(doubleValue);
                    break;
                case 6:
                    byte[] bufferValue = WDJNIHelper.a(owner.owner.nativeHandle, owner.getKind(), this.owner.isShared(), this.propertyName);
                    if(cachedValue == null) {
                        cachedValue = new WDBuffer();
                    }
                    cachedValue.setValeur(bufferValue);
                    break;
                case 7:
                    // object field: the cached wrapper is kept while it refers to the same JNI object
                    long elementRef = WDJNIHelper.g(owner.owner.nativeHandle, owner.getKind(), this.owner.isShared(), this.propertyName);
                    if(cachedValue == null || ((JniInstance)cachedValue).getIdentifiantJNI() != elementRef) {
                        // Unlike the other cases, no value is copied into an existing wrapper; the
                        // wrapper itself is swapped for the one made by createElement.
                        cachedValue = owner.createElement(elementRef);
                    }
                    break;
                default:
                    // Any type code outside 2 to 7 is read as a string into a WDChaine.
                    String stringValue = WDJNIHelper.b(owner.owner.nativeHandle, owner.getKind(), this.owner.isShared(), this.propertyName);
                    if(cachedValue == null) {
                        cachedValue = new WDChaine();
                    }
                    cachedValue.setValeur(stringValue);
                    break;
            }
        } catch (WDJNIException e) {
            // On failure cachedValue keeps its previous contents, but null is returned instead of
            // it.
            WDErreurManager.a(e);
            return null;
        }
        return cachedValue;
    }

    @Override
    public void release() {
        if(cachedValue != null) {
            // Releasing and clearing the wrapper means the next getRefProxy builds a fresh one
            // instead of writing into a released object.
            cachedValue.release();
            cachedValue = null;
        }
    }

    /**
     * The typed setters write straight to the field and never touch cachedValue; the next
     * getRefProxy reads the written value back.
     */
    @Override
    public void setValeur(double d) {
        try {
            WDJNIHelper.a(owner.owner.nativeHandle, owner.getKind(), this.owner.isShared(), this.propertyName,d);
        } catch (WDJNIException e) {
            WDErreurManager.a(e);
        }
    }

    @Override
    public void setValeur(int n) {
        try {
            WDJNIHelper.a(owner.owner.nativeHandle, owner.getKind(), this.owner.isShared(), this.propertyName,n);
        } catch (WDJNIException e) {
            WDErreurManager.a(e);
        }
    }

    @Override
    public void setValeur(long l) {
        try {
            WDJNIHelper.b(owner.owner.nativeHandle, owner.getKind(), this.owner.isShared(), this.propertyName,l);
        } catch (WDJNIException e) {
            WDErreurManager.a(e);
        }
    }

    @Override
    public void setValeur(WDObjet objet) {
        // The conversion follows the field's type code, not the argument's own type. Example: a
        // WDChaine passed for a type-2 field is sent through its getInt value.
        switch (NativeArrayBase.getTypeCode(this.owner)) {
            case 2:
                this.setValeur(objet.getInt());
                break;
            case 3:
                this.setValeur(objet.getLong());
                break;
            case 4:
                this.setValeur(objet.getBoolean());
                break;
            case 5:
                this.setValeur(objet.getDouble());
                break;
            case 6:
                this.setValeur(objet.getDonneeBinaire());
                break;
            case 7:
                // A type-7 field accepts only an argument that checkType resolves to JniInstance,
                // and its JNI identifier is what gets written.
                JniInstance jniInstance = objet.checkType(JniInstance.class);
                if (jniInstance == null) {
                    WDErreurManager.a(MessageFormatter.format(messageKeys[1], objet.getNomType(), MessageFormatter.format(messageKeys[0], new String[0])));
                    throw null;
                }
                try {
                    WDJNIHelper.a(owner.owner.nativeHandle, owner.getKind(), this.owner.isShared(),this.propertyName, jniInstance.getIdentifiantJNI());
                } catch (WDJNIException e) {
                    WDErreurManager.a(e);
                }
                break;
            default:
                // The string write is the counterpart of getRefProxy's default string read.
                this.setValeur(objet.getString());
                break;
        }
    }

    @Override
    public void setValeur(String value) {
        try {
            WDJNIHelper.a(owner.owner.nativeHandle, owner.getKind(), this.owner.isShared(), this.propertyName,value);
        } catch (WDJNIException e) {
            WDErreurManager.a(e);
        }
    }

    @Override
    public void setValeur(boolean b) {
        try {
            WDJNIHelper.a(owner.owner.nativeHandle, owner.getKind(), this.owner.isShared(), this.propertyName,b);
        } catch (WDJNIException e) {
            WDErreurManager.a(e);
        }
    }

    @Override
    public void setValeur(byte[] buffer) {
        try {
            WDJNIHelper.a(owner.owner.nativeHandle, owner.getKind(), this.owner.isShared(), this.propertyName,buffer);
        } catch (WDJNIException e) {
            WDErreurManager.a(e);
        }
    }

    // prepares an encoded string constant for decode()
    public static char[] toXorChars(String s) {
        char[] arr = s.toCharArray();
        int len = arr.length;
        if (len == 1) {
            arr[0] = (char) (arr[0] ^ 67);
        }
        return arr;
    }

    // decodes a string constant with a 5-character XOR key
    public static String decode(char[] arr) {
        int len = arr.length;
        for (int i = 0; len > i; i++) {
            char c = arr[i];
            char dc;
            switch (i % 5) {
                case 0:
                    dc = 51;
                    break;
                case 1:
                    dc = 82;
                    break;
                case 2:
                    dc = 96;
                    break;
                case 3:
                    dc = 9;
                    break;
                default:
                    dc = 67;
                    break;
            }
            arr[i] = (char) (c ^ dc);
        }
        return StringDecoder.decode(arr);
    }
}
