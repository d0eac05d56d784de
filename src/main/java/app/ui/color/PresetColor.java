/*
 * Supplies the shared system-style colours that Color.ofArgb returns. Each is built opaque on
 * first request and reused afterwards. A helper derives a selection-aware text colour list from a
 * TextView.
 */
package app.ui.color;

import android.content.res.ColorStateList;
import android.widget.TextView;

public class PresetColor extends Color {
   public static PresetColor DARK_GRAY;
   public static PresetColor FACE_GRAY;
   public static PresetColor MID_GRAY;
   public static PresetColor SYSTEM_BLACK;
   public static PresetColor SYSTEM_WHITE;
   public static PresetColor TITLE_BLUE;

   public PresetColor(int red, int green, int blue, int alpha) {
      super(red, green, blue, alpha);
   }

   /**
    * The selected state set comes first because a ColorStateList takes the first matching set. The
    * empty set then matches every other state and keeps the view's current default colour, while
    * selected text turns opaque white (-1).
    */
   public static final ColorStateList selectedTextColors(TextView view) {
      int selectedColor = -1;
      int defaultColor = view.getTextColors().getDefaultColor();
      return new ColorStateList(new int[][]{{android.R.attr.state_selected}, new int[0]}, new int[]{selectedColor, defaultColor});
   }

   public static final PresetColor systemBlack() {
      if (SYSTEM_BLACK == null) {
         SYSTEM_BLACK = new PresetColor(0, 0, 0, 255);
      }

      return SYSTEM_BLACK;
   }

   public static final PresetColor systemFace() {
      if (FACE_GRAY == null) {
         FACE_GRAY = new PresetColor(212, 208, 200, 255);
      }

      return FACE_GRAY;
   }

   public static final PresetColor systemWhite() {
      if (SYSTEM_WHITE == null) {
         SYSTEM_WHITE = new PresetColor(255, 255, 255, 255);
      }

      return SYSTEM_WHITE;
   }

   public static Color noColor() {
      return null;
   }
}
