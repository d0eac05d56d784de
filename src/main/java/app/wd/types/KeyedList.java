/*
 * Keeps a member list and its collection's membresParCle key map consistent. Inserting a keyed
 * PropertyValue adds it to both, removing by index drops its key from the map, and clear empties
 * both. Inserted elements are cast to PropertyValue, so other types fail with ClassCastException.
 */
package app.wd.types;

import app.jni.bridge.PropertyValue;
import app.messages.MessageFormatter;
import common.text.StringDecoder;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDKeyValueCollection;

import java.util.ArrayList;

/**
 * List of members that keeps the key index of its collection in sync.
 */
public class KeyedList extends ArrayList {
   /**
    * Collection whose membresParCle map mirrors the keys of this list.
    */
   public final WDKeyValueCollection collection;
   public static final String messageKey;

   static {
      final char[] chars = "".toCharArray();
      if ( chars.length == 1 )
         chars[0] ^= 0x5d;
      for ( int i = 0, len = chars.length; len > i; i++ )
         chars[i] = (char)(chars[i] ^ (
            i % 5 == 0 ? 75 :
            i % 5 == 1 ? 86 :
            i % 5 == 2 ? 70 :
            i % 5 == 3 ? 39 :
            93
         ));
      messageKey = StringDecoder.decode(chars);
   }

   public KeyedList(WDKeyValueCollection collection) {
      this.collection = collection;
   }

   @Override
   public WDObjet remove(int index) {
      WDObjet value = (WDObjet)super.remove(index);
      // A null element taken from the list has no key to unregister.
      if ( value != null )
         collection.membresParCle.remove(((PropertyValue)value).key);
      return value;
   }

   @Override
   public void add(int index, Object value) {
      final PropertyValue wdValue = (PropertyValue)value;
      // An element without a key is neither stored nor indexed, and a runtime error is raised
      // instead.
      if ( wdValue.key != null ) {
         super.add(index, value);
         // The map is keyed by the member key, so a duplicate key replaces the map entry while the
         // list keeps both elements.
         collection.membresParCle.put(wdValue.key, value);
      }
      else
         WDErreurManager.a(MessageFormatter.format(messageKey));
   }

   @Override
   public void clear() {
      super.clear();
      // Emptying the map as well keeps stale keys from pointing at members that are gone.
      collection.membresParCle.clear();
   }
}
