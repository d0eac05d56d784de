/*
 * Paint that draws the platform sync icon centred in a width-by-height area on a rounded
 * background. The padding on each side and the corner radius both equal OsVersion.spacing.
 */
package ui.image;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.runtime.AndroidAppRuntime;
import app.ui.util.BackgroundPaint;
import app.ui.util.OsVersion;

public final class SyncIconDrawable extends BackgroundPaint {

  public Drawable icon = AndroidAppRuntime.instance.getResources().getDrawable(android.R.drawable.ic_popup_sync);

  public final void drawCentered(Canvas canvas, final int width, final int height) {
    if (icon != null) {
      final int gap = OsVersion.spacing;
      int padding = gap +gap;
      int w = icon.getIntrinsicWidth() +padding, h = icon.getIntrinsicHeight() +padding;
      // Nothing is drawn unless the padded icon fits. A 32-pixel icon with spacing 4 needs 40; in
      // a 100-wide area it spans 30 to 70.
      if ((w <= width) && (h <= height)) {
        final int dw = width - w, dh = height - h;
        int l = dw / 2, t = dh  / 2;
        int r = l + w, b = t +h;
        // The background is skipped if it would pass the canvas edge, but the icon below is still
        // drawn.
        if ((r <= canvas.getWidth()) && (b <= canvas.getHeight())) {
          rect.set(l, t, r, b);
          final float radius = OsVersion.spacing;
          canvas.drawRoundRect(rect, radius, radius, this);
        }
        // Insets the icon by one gap inside the background box.
        l += gap; t += gap;
        icon.setBounds(l, t
            , l + icon.getIntrinsicWidth(), t + icon.getIntrinsicHeight());
        icon.draw(canvas);
      }
    }
  }
}
