/*
 * Describes one font by family, size and style bits and resolves an Android Typeface for it when
 * constructed. The constructor turns the bold and italic bits into a Typeface style and asks
 * resolveTypeface for a system or asset font. If neither resolves, it falls back to the platform
 * default for that style. applyTo and applyToPaint then push the typeface and the other style bits
 * onto a TextView or a Paint. The family name table is built at class load through prepareChars
 * and decodeChars.
 */
package app.ui.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import app.features.FeatureFlag;
import app.resources.AssetLoader;
import app.calendar.labels.DeviceHelper;
import app.calendar.labels.StringUtils;
import common.text.StringDecoder;

public class FontEntry implements Dynamic {
   public static FontEntry DEFAULT = null;
   /**
    * resolveTypeface matches lowercased family names against these entries by index, so reordering
    * the array changes which font is chosen.
    */
   public static final String[] FONT_NAMES = new String[]{decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars(""))};
   public String familyName;
   public int sizePx;
   /**
    * Bit 1 is bold, 2 italic, 4 underline and 8 strikethrough. Only bold and italic reach the
    * Typeface style.
    */
   public int styleBits;
   public Typeface typeface;

   public FontEntry(String familyName, int styleBits, int sizePx) {
      this.familyName = familyName;
      this.styleBits = styleBits;
      this.sizePx = sizePx;
      int style;
      if(this.isBold()) {
         style = Typeface.BOLD;
      } else {
         style = 0;
      }

      if(this.isItalic()) {
         style |= Typeface.ITALIC;
      }

      if(!StringUtils.isEmpty(this.familyName)) {
         this.typeface = resolveTypeface(this.familyName, style);
      }

      // Covers both an empty family and a family that neither a system font nor an asset resolved.
      if(this.typeface == null) {
         this.typeface = Typeface.defaultFromStyle(style);
      }

   }

   /**
    * typeface must be non-null, because its style is read to decide which effects to simulate.
    */
   public static void applyToPaint(Paint paint, Typeface typeface, boolean bold, boolean italic, boolean underline, boolean strikeThrough, int textSize) {
      paint.setTypeface(typeface);
      int boldBit;
      if(bold) {
         boldBit = Typeface.BOLD;
      } else {
         boldBit = 0;
      }

      int italicBit;
      if(italic) {
         italicBit = Typeface.ITALIC;
      } else {
         italicBit = 0;
      }

      int requested = boldBit + italicBit;
      // styles the typeface itself lacks are simulated on the paint
      int missing = requested & ~typeface.getStyle();
      boolean off = false;
      boolean flag;
      // Example: bold requested on a typeface whose style is NORMAL leaves BOLD in missing, so
      // fake bold is switched on. A typeface that is already bold needs none.
      if((missing & Typeface.BOLD) != 0) {
         flag = true;
      } else {
         flag = false;
      }

      paint.setFakeBoldText(flag);
      float skew;
      if((missing & Typeface.ITALIC) != 0) {
         skew = -0.25F;
      } else {
         skew = 0.0F;
      }

      paint.setTextSkewX(skew);
      paint.setUnderlineText(underline);
      flag = off;
      if(strikeThrough) {
         flag = true;
      }

      paint.setStrikeThruText(flag);
      paint.setTextSize(textSize);
   }

   /**
    * Alters only a single-character input, XORing it with 44. Longer or empty arrays pass through
    * unchanged.
    */
   public static char[] prepareChars(String text) {
      char[] chars = text.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 44);
      }

      return chars;
   }

   public static String decodeChars(char[] chars) {
      // XORs each character in place with a key chosen by its index modulo 5, then hands the array
      // to StringDecoder.decode.
      for(int index = 0; chars.length > index; ++index) {
         char current = chars[index];
         chars[index] = (char)(current ^ (char)(index % 5 != 0?(index % 5 != 1?(index % 5 != 2?(index % 5 != 3?44:67):1):126):80));
      }

      return StringDecoder.decode(chars);
   }

   // Picks a system font for the family where the platform level allows it, else loads the font from the assets.
   public static Typeface resolveTypeface(String familyName, int style) {
      String lowerName = familyName.toLowerCase();
      String systemName = null;
      if(lowerName.startsWith(FONT_NAMES[10])) {
         if(lowerName.startsWith(FONT_NAMES[14])) {
            systemName = FONT_NAMES[3];
         } else if(lowerName.startsWith(FONT_NAMES[12])) {
            systemName = FONT_NAMES[8];
         } else {
            systemName = FONT_NAMES[2];
         }
      }

      // This second group runs after the first and overwrites its choice. It needs an SDK level of
      // at least TIER_HIGH's. Three prefixes add their own minimum level and leave the name
      // unchanged when that minimum is not met.
      if(lowerName.startsWith(FONT_NAMES[4])) {
         int sdkInt = DeviceHelper.getSdkInt();
         if(sdkInt >= FeatureFlag.TIER_HIGH.apiLevel) {
            if(lowerName.startsWith(FONT_NAMES[9])) {
               if(sdkInt >= FeatureFlag.TIER_MID.apiLevel) {
                  systemName = FONT_NAMES[13];
               }
            } else if(lowerName.startsWith(FONT_NAMES[5])) {
               if(sdkInt >= FeatureFlag.TIER_MID.apiLevel) {
                  systemName = FONT_NAMES[11];
               }
            } else if(lowerName.startsWith(FONT_NAMES[7])) {
               if(sdkInt >= FeatureFlag.TIER_LOW.apiLevel) {
                  systemName = FONT_NAMES[6];
               }
            } else {
               systemName = FONT_NAMES[2];
            }
         }
      }

      if(!StringUtils.isEmpty(systemName)) {
         Typeface systemTypeface = Typeface.create(systemName, style);
         if(systemTypeface != null) {
            return systemTypeface;
         }
      }

      // Without a usable system font, the font comes from the assets. A null spec makes the method
      // return null.
      FontSpec spec = AssetLoader.load(familyName, style, false);
      return spec != null?spec.loadTypeface():null;
   }

   public static FontEntry getDefault() {
      if(DEFAULT == null) {
         // Built once with no style bits and size 10, then reused.
         DEFAULT = new FontEntry("", 0, 10);
      }

      return DEFAULT;
   }

   public final boolean isBold() {
      return (this.styleBits & 1) == 1;
   }

   public final boolean isItalic() {
      return (this.styleBits & 2) == 2;
   }

   public final boolean isUnderline() {
      return (this.styleBits & 4) == 4;
   }

   public final void applyTo(TextView view) {
      view.setTypeface(this.typeface, (this.isBold()?Typeface.BOLD:0) + (this.isItalic()?Typeface.ITALIC:0));
      // sizePx is applied in density-independent units, not raw pixels.
      view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.sizePx);
      int paintFlags = view.getPaintFlags();
      int flags;
      if(this.isStrikeThrough()) {
         flags = paintFlags | Paint.STRIKE_THRU_TEXT_FLAG;
      } else {
         flags = paintFlags & ~Paint.STRIKE_THRU_TEXT_FLAG;
      }

      int newFlags;
      if(this.isUnderline()) {
         newFlags = flags | Paint.UNDERLINE_TEXT_FLAG;
      } else {
         newFlags = flags & ~Paint.UNDERLINE_TEXT_FLAG;
      }

      // Skipping an unchanged value avoids a needless setPaintFlags call.
      if(paintFlags != newFlags) {
         view.setPaintFlags(newFlags);
      }

   }

   public final String getFamilyName() {
      return this.familyName;
   }

   public final int getSize() {
      return this.sizePx;
   }

   @Override
   public final boolean isDynamic() {
      return false;
   }

   public final boolean isStrikeThrough() {
      boolean set = false;
      if((this.styleBits & 8) == 8) {
         set = true;
      }

      return set;
   }
}
