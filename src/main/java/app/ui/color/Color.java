/*
 * Represents a colour as one packed ARGB int and hands out shared instances for a fixed table of
 * colour codes. ofArgb switches on the code and creates the matching Color or PresetColor the
 * first time that code is asked for. It keeps the object in a static field and returns that same
 * object on later calls. transparent and opaqueBlack follow the same lazy pattern.
 */
package app.ui.color;

public class Color implements BackgroundSpec {
   /**
    * Built eagerly as 0xFF000000. OPAQUE_BLACK holds the same value but is a separate object
    * created on demand.
    */
   public static final Color BLACK = new Color(-16777216);
   public static Color OPAQUE_BLACK;
   public static Color WHITE;
   public static Color RED;
   public static Color GREEN;
   public static Color BLUE;
   public static Color YELLOW;
   public static Color MAGENTA;
   public static Color CYAN;
   public static Color LIGHT_GRAY;
   public static Color GRAY;
   public static Color TRANSPARENT;
   /**
    * Alpha sits in bits 24-31, then red, green and blue. The channel constructor starts from this
    * opaque default.
    */
   public int argb = -16777216;

   public Color(int argb) {
      this.argb = argb;
   }

   public Color(int red, int green, int blue, int alpha) {
      // Each channel is masked to 8 bits, and the next line cuts alpha's shifted bits to the top
      // byte. Example: (10, 36, 106, 255) gives 0xFF0A246A.
      this.argb = this.argb & -16777216 | (255 & red) << 16 | (255 & green) << 8 | (255 & blue) << 0;
      this.argb = alpha << 24 & -16777216 | this.argb & 16777215;
   }

   // Maps a colour code (BGR order, negative values for system colours) to a shared instance; unknown codes give null.
   public static final Color ofArgb(int colorCode) {
      // Returned objects are shared and argb is public, so changing one alters that colour for
      // every later lookup. Example: 255 yields RED (0xFFFF0000) and 16711680 yields BLUE.
      switch(colorCode) {
      case -251658240:
         return PresetColor.systemWhite();
      case -243269632:
         return PresetColor.systemWhite();
      case -234881024:
         return PresetColor.systemFace();
      case -218103808:
         if (PresetColor.MID_GRAY == null) {
            PresetColor.MID_GRAY = new PresetColor(128, 128, 128, 255);
         }

         return PresetColor.MID_GRAY;
      case -209715200:
         if (PresetColor.DARK_GRAY == null) {
            PresetColor.DARK_GRAY = new PresetColor(64, 64, 64, 255);
         }

         return PresetColor.DARK_GRAY;
      case -201326592:
         return PresetColor.systemBlack();
      case -192937984:
         return PresetColor.systemWhite();
      case -184549376:
         if (PresetColor.TITLE_BLUE == null) {
            PresetColor.TITLE_BLUE = new PresetColor(10, 36, 106, 255);
         }

         return PresetColor.TITLE_BLUE;
      case -176160768:
         return PresetColor.systemWhite();
      case -167772160:
         return PresetColor.systemBlack();
      case -159383552:
         return PresetColor.systemFace();
      case -150994944:
         return PresetColor.systemBlack();
      case -150994943:
         return PresetColor.systemFace();
      // Code 0 gives opaque black, whereas -1 gives the transparent colour.
      case 0:
         if (OPAQUE_BLACK == null) {
            OPAQUE_BLACK = new Color(-16777216);
         }

         return OPAQUE_BLACK;
      case -16777215:
         return BLACK;
      case -1:
         return transparent();
      case 255:
         if (RED == null) {
            RED = new Color(-65536);
         }

         return RED;
      case 12632256:
         if (LIGHT_GRAY == null) {
            LIGHT_GRAY = new Color(192, 192, 192, 255);
         }

         return LIGHT_GRAY;
      case 8421504:
         if (GRAY == null) {
            GRAY = new Color(128, 128, 128, 255);
         }

         return GRAY;
      case 16711680:
         if (BLUE == null) {
            BLUE = new Color(-16776961);
         }

         return BLUE;
      case 16776960:
         if (CYAN == null) {
            CYAN = new Color(-16711681);
         }

         return CYAN;
      case 16777215:
         if (WHITE == null) {
            WHITE = new Color(-1);
         }

         return WHITE;
      case 16711935:
         if (MAGENTA == null) {
            MAGENTA = new Color(-65281);
         }

         return MAGENTA;
      case 65535:
         if (YELLOW == null) {
            YELLOW = new Color(-256);
         }

         return YELLOW;
      case 65280:
         if (GREEN == null) {
            GREEN = new Color(-16711936);
         }

         return GREEN;
      }

      // Every other code returns null, so callers must handle a missing colour.
      return null;
   }

   public static final Color transparent() {
      if (TRANSPARENT == null) {
         // All bits are zero, so alpha is 0.
         TRANSPARENT = new Color(0);
      }

      return TRANSPARENT;
   }

   public static final Color opaqueBlack() {
      if (OPAQUE_BLACK == null) {
         OPAQUE_BLACK = new Color(-16777216);
      }

      return OPAQUE_BLACK;
   }

   @Override
   public int hashCode() {
      // The packed value serves directly as the hash.
      return this.argb;
   }
}
