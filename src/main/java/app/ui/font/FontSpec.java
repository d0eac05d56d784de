/*
 * Pairs a font family and style with an asset path and loads that asset as a Typeface once,
 * caching it for later calls. ASSET_KEY is built in the static block by the same per-index XOR
 * scheme as FontEntry, but with its own key.
 */
package app.ui.font;

import android.graphics.Typeface;

import app.log.Logger;
import app.runtime.AndroidAppRuntime;
import common.text.StringDecoder;

public final class FontSpec {
   public static final String ASSET_KEY;
   public String assetPath;
   public String family;
   public int style;
   public Typeface typeface = null;

   static {
      char[] chars = "".toCharArray();
      if(chars.length == 1) {
         chars[0] ^= 60;
      }

      for(int index = 0; chars.length > index; ++index) {
         char current = chars[index];
         chars[index] = (char)(current ^ (char)(index % 5 != 0?(index % 5 != 1?(index % 5 != 2?(index % 5 != 3?60:74):36):108):105));
      }

      ASSET_KEY = StringDecoder.decode(chars);
   }

   public FontSpec(String family, String assetPath, int style) {
      this.family = family;
      this.assetPath = assetPath;
      this.style = style;
   }

   public final Typeface loadTypeface() {
      if(this.typeface == null) {
         // Passes the new typeface and ASSET_KEY to Logger.debug, which happens only on this first
         // load.
         this.typeface = Typeface.createFromAsset(AndroidAppRuntime.instance.getAssetManager(), this.assetPath);
         Logger.debug(this.typeface, ASSET_KEY);
      }

      return this.typeface;
   }
}
