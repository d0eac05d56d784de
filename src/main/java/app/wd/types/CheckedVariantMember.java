/*
 * Extends VariantMember so that renaming a member also renames its entry in the owning
 * WDKeyValueCollection. A rename that the collection refuses is reported as a runtime error.
 */
package app.wd.types;

import app.messages.MessageFormatter;
import app.calendar.labels.StringUtils;
import common.text.StringDecoder;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDKeyValueCollection;

public class CheckedVariantMember extends VariantMember {
   public static final String errorFormat;

   /**
    * Owning collection whose key index must follow this member's key.
    */
   public final WDKeyValueCollection slot;

   static {
      final char[] chars = "".toCharArray();
      if ( chars.length == 1 )
         chars[0] ^= 0x15;
      for ( int i = 0, len = chars.length; len > i; i++ )
         chars[i] = (char)(chars[i] ^ (
            i % 5 == 0 ? 22 :
            i % 5 == 1 ? 14 :
            i % 5 == 2 ? 118 :
            i % 5 == 3 ? 107 :
            21
         ));
      errorFormat = StringDecoder.decode(chars);
   }

   public CheckedVariantMember(final WDKeyValueCollection slot, final String key, final WDObjet member) {
      super(key, member);
      this.slot = slot;
   }

   @Override
   public void setKey(final String newKey) {
      // Keys that differ only by case or accents count as equal, so the slot is not renamed, but
      // the local key below still takes the new spelling.
      if ( StringUtils.compare(key, newKey, StringUtils.IGNORE_CASE | StringUtils.IGNORE_ACCENTS) != 0 ) {
         try {
            slot.rename(key, newKey);
         } catch ( final IllegalArgumentException ex ) {
            // A rename rejected with IllegalArgumentException is reported through WDErreurManager,
            // with the attempted key as the message argument.
            WDErreurManager.a(MessageFormatter.format(errorFormat, newKey));
         }
      }
      // This runs after the slot rename so that slot.rename still receives the old name held in
      // key.
      super.setKey(newKey);
   }
}
