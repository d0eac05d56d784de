/*
 * Holds a key and an optional WDObjet value, and exposes four properties over the value: value,
 * type, occurrence and existence. getProp and setProp look up the property's case number in
 * PropertyMap and fall back to the superclass for any other property. Value can be read and
 * written. The other three can only be read, and setting one reports an error. A null value stands
 * for an empty entry, read as NULL, type 0, occurrence 0 and existence false.
 */
package app.jni.bridge;

import app.text.KeyedValue;
import app.messages.MessageFormatter;
import app.wd.types.source.ObjetSource;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import common.text.StringDecoder;

public abstract class PropertyValue<K> extends NativeHandleObject implements KeyedValue<K, WDObjet> {

  /**
   * Message template used by setProp when a read-only property is assigned; built once in the
   * static block.
   */
  public static final String errorTitle;

  static {
    char[] data = "".toCharArray();
    int length = data.length;
    // Only a one-character string is altered here, by XOR with 'I'.
    if (length == 1) {
      data[0] = (char) (data[0] ^ 'I');
    }

    int i = 0;
    int byteCount = data.length;

    // Each character is XORed in place with a key value picked by index modulo 5; the loop ends by
    // assigning errorTitle once every character is done.
    decode:
    while(true) {
      while(true) {
        if (byteCount <= i) {
          errorTitle = StringDecoder.decode(data);
          break decode;
        }

        data[i] = (char) (data[i] ^ switch (i % 5) {
          case 0 -> 52;
          case 1 -> 37;
          case 2 -> 98;
          case 3 -> 21;
          default -> 73;
        });
        ++i;
      }
    }
  }

  public final EWDPropriete[] supportedProperties = new EWDPropriete[]{
    EWDPropriete.PROP_VALEUR,
    EWDPropriete.PROP_EXISTE,
    EWDPropriete.PROP_TYPE,
    EWDPropriete.PROP_OCCURRENCE
  };

  public K key;
  public WDObjet value;

  public PropertyValue() {
    this.key = null;
    this.value = null;
  }

  public PropertyValue(K key, WDObjet value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public WDObjet getClone() {
    // The value is cloned too, so the copy never shares it with the original.
    PropertyValue<K> clone = (PropertyValue<K>) super.getClone();
    if (this.value != null) {
      clone.value = this.value.getClone();
    }

    return clone;
  }

  @Override
  public WDObjet getValeur() {
    return (this.value != null) ? this.value : WDObjet.NULL;
  }

  @Override
  public boolean isEvaluable() {
    return true;
  }

  @Override
  public EWDPropriete[] getSupportedProperties() {
    return this.supportedProperties;
  }

  @Override
  public WDObjet getProp(EWDPropriete propId) {
    switch (PropertyMap.PROPERTY_CASES[propId.ordinal()]) {
      case 3 -> {
        ObjetSource objetSource;
        if (this.value != null) {
          // Occurrence is handed to the value only when it is an ObjetSource; with no value, or
          // with any other type, it is 0.
          objetSource = this.value.checkType(ObjetSource.class);
          if (objetSource != null) {
            return ((WDObjet) objetSource).getProp(propId);
          }
        }

        return new WDEntier4(0);
      }
      case 2 -> {
        // Type 0 stands for no value.
        return new WDEntier4((this.value != null) ? this.value.getTypeVar() : 0);
      }
      case 4 -> {
        return new WDBooleen((this.value != null));
      }
      case 1 -> {
        return this.getValeur();
      }
      default -> {
        return super.getProp(propId);
      }
    }
  }

  @Override
  public void setValeur(WDObjet param) {
    // A value that is not an internal variable is cloned before it is stored; internal variables
    // and null are kept as given.
    this.value = (param != null && !param.isVariableInterne()) ? param.getClone() : param;
  }

  @Override
  public void setProp(EWDPropriete propId, WDObjet param) {
    switch (PropertyMap.PROPERTY_CASES[propId.ordinal()]) {
      case 2, 3, 4 -> {
        // Assigning type, occurrence or existence reports an error built from errorTitle and the
        // property's a() text, and leaves the value unchanged.
        WDErreurManager.a(MessageFormatter.format(errorTitle, propId.a()));
        return;
      }
      case 1 -> {
        this.setValeur(param);
        return;
      }
      default -> {
        super.setProp(propId, param);
      }
    }
  }

  @Override
  public void razVariable() {
    // Resetting drops only the value and keeps the key.
    this.value = null;
  }

  @Override
  public void release() {
    this.key = null;
    this.value = null;
  }
}
