/*
 * Wraps one named member of a variant as a String-keyed PropertyValue whose storage is created
 * lazily. An indexed read creates an empty VariantArray and a named read creates an empty
 * WDKeyValueCollection. getValeur wraps any non-variant value in a WDVariant and keeps that
 * wrapper, while setValeur stores a variant argument's content instead of the variant itself.
 * Property access adds reading and renaming of the member name through setKey, and refuses direct
 * assignment of the value property.
 */
package app.wd.types;

import app.wd.runtime.core.annotations.MemberAlias;
import app.jni.bridge.PropertyValue;
import app.messages.MessageFormatter;
import app.wd.types.source.ObjetSource;
import common.text.StringDecoder;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDKeyValueCollection;
import fr.pcsoft.wdjava.core.types.WDVariant;

/**
 * Variant member wrapper.
 */
@MemberAlias(name = "MembreVariant")
public class VariantMember extends PropertyValue<String> {
   /**
    * Index 0 is the pattern for the type name returned by getNomType, and index 1 is the error
    * pattern used when a value assignment is refused.
    */
   public static final String[] messages = new String[] {
      decode(toObfuscatedChars("")),
      decode(toObfuscatedChars(""))
   };

   /**
    * Prepares the char array for decode, altering it only when the input is a single character.
    */
   public static char[] toObfuscatedChars(final String s) {
      final char[] chars = s.toCharArray();
      if ( chars.length == 1 )
         chars[0] = (char)(chars[0] ^ 0x69);
      return chars;
   }

   /**
    * Transforms the array in place, so the caller's array is modified, and then passes it to
    * StringDecoder.decode.
    */
   public static String decode(final char[] chars) {
      for ( int i = 0, len = chars.length; len > i; i++ )
         chars[i] = (char)(chars[i] ^ (
            i % 5 == 0 ? 72 :
            i % 5 == 1 ? 18 :
            i % 5 == 2 ? 116 :
            i % 5 == 3 ? 4 :
            105
         ));
      return StringDecoder.decode(chars);
   }

   public VariantMember(final String key, final WDObjet member) {
      super(key, member);
   }

   /**
    * Replaces only the local key; CheckedVariantMember overrides this to rename the collection
    * slot as well.
    */
   public void setKey(final String newKey) {
      key = newKey;
   }

   @Override
   public WDObjet get(final int i) {
      // An indexed read on an empty member first stores an empty VariantArray, then reads through
      // getValeur, which wraps that array in a WDVariant.
      if ( value == null )
         value = new VariantArray(0);
      return getValeur().get(i);
   }

   @Override
   public WDObjet getElement(final String s, final boolean bVerifie) {
      // A value that is neither a variant nor a key-value collection is first asked for the
      // element without verification, and only a null result falls through to the lookup below.
      if ( value != null &&
           !(value instanceof WDVariant || value instanceof WDKeyValueCollection) ) {
         final WDObjet result = super.getElement(s, false);
         if ( result != null )
            return result;
      }
      final WDObjet target;
      if ( value == null ) {
         // A new slot is used directly, without being wrapped in a variant
         value = new WDKeyValueCollection();
         target = value;
      } else
         target = getValeur();
      // bVerifie is used only here, because the earlier direct lookup always passes false.
      return target.getElement(s, bVerifie);
   }

   @Override
   public String getNomType() {
      return MessageFormatter.format(messages[0]);
   }

   @Override
   public WDObjet getValeur() {
      // The wrapper replaces the field, so later calls find a WDVariant and do not wrap it again,
      // while a null value stays null.
      if ( value != null && !(value instanceof WDVariant) )
         value = new WDVariant(value);
      return super.getValeur();
   }

   @Override
   public int getTypeCode() {
      // Same number that getProp compares with getSourceTypeCode to accept a source as this
      // member's value.
      return 2038;
   }

   /**
    * getSupportedProperties returns this array itself, so every caller receives the same instance.
    */
   public final EWDPropriete[] supportedProps = new EWDPropriete[]{
      EWDPropriete.PROP_NOM,
      EWDPropriete.PROP_VALEUR,
      EWDPropriete.PROP_EXISTE,
      EWDPropriete.PROP_TYPE,
      EWDPropriete.PROP_OCCURRENCE,
      EWDPropriete.PROP_MEMBRE
   };

   @Override
   public EWDPropriete[] getSupportedProperties() {
      return supportedProps;
   }

   @Override
   public WDObjet getProp(final EWDPropriete prop) {
      switch ( prop ) {
         case PROP_VALEUR: {
            final WDObjet realValue = value;
            // The stored value is returned only if it checks as an ObjetSource whose source type
            // code is 2038; a null value or any other value yields a new empty
            // WDKeyValueCollection.
            if ( realValue != null ) {
               final ObjetSource source = realValue.checkType(ObjetSource.class);
               if ( source != null && source.getSourceTypeCode() == 2038 )
                  return (WDObjet)source;
            }
            return new WDKeyValueCollection();
         }
         case PROP_MEMBRE: {
            // A null key is reported as an empty string.
            return new WDChaine(key == null ? "" : key);
         }
         default:
            break;
      }
      return super.getProp(prop);
   }

   @Override
   public void setProp(final EWDPropriete prop, final String s) {
      switch ( prop ) {
         case PROP_MEMBRE: {
            // Renaming goes through setKey, so an override such as CheckedVariantMember's can keep
            // its collection in step.
            setKey(s);
            break;
         }
         default:
            super.setProp(prop, s);
            break;
      }
   }

   @Override
   public void setProp(final EWDPropriete prop, final WDObjet value) {
      switch ( prop ) {
         case PROP_VALEUR: {
            // Direct assignment of the value property is refused with an error formatted with
            // prop.a(), and the value is left unchanged.
            WDErreurManager.a(MessageFormatter.format(messages[1], prop.a()));
            break;
         }
         case PROP_MEMBRE: {
            // Converts the object to a string and re-dispatches to the String overload, which ends
            // in setKey.
            setProp(prop, value.getString());
            break;
         }
         default:
            super.setProp(prop, value);
            break;
      }
   }

   @Override
   public void setValeur(WDObjet value) {
      // A variant argument is replaced by what its getValeur returns, so a later getValeur call
      // wraps the value in one new WDVariant.
      final WDVariant setValue = value.checkType(WDVariant.class);
      if ( setValue != null )
         value = setValue.getValeur();
      super.setValeur(value);
   }
}
