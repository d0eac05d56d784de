/*
 * Holds a label, dimensions and style flags. It reads four style bits through
 * ContextHolder.hasFlag and reports itself dynamic.
 */
package app.ui.font;

import platform.resources.messages.context.ContextHolder;

public class TextStyle implements Dynamic {
   public String label;
   public int height;
   public int styleFlags;
   public int width;

   public final boolean isBold() {
      return ContextHolder.hasFlag(this.styleFlags, 0);
   }

   public final boolean isItalic() {
      return ContextHolder.hasFlag(this.styleFlags, 1);
   }

   public final boolean isStrikeThrough() {
      return ContextHolder.hasFlag(this.styleFlags, 2);
   }

   public final boolean isUnderline() {
      return ContextHolder.hasFlag(this.styleFlags, 3);
   }

   /**
    * Repacks the flags as bold 1, italic 2, strikethrough 4 and underline 8, so bold with
    * underline gives 9. FontEntry reads 4 as underline and 8 as strikethrough.
    */
   public final int toFlags() {
      int base = 0;
      int flags;
      if(this.isBold()) {
         flags = base + 1 + 0;
      } else {
         flags = base + 0;
      }

      if(this.isItalic()) {
         flags += 2;
      }

      if(this.isStrikeThrough()) {
         flags += 4;
      }

      if(this.isUnderline()) {
         flags += 8;
      }

      return flags;
   }

   @Override
   public boolean isDynamic() {
      return true;
   }
}
