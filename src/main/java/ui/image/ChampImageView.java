/*
 * Image view that draws for a WDChampImage field and takes its geometry from the field's values.
 * Drawing goes to the field's onDrawInternal first. Only when that returns false does the zoomable
 * ImageView draw, and it first shrinks a bitmap that is too big for the canvas. Size changes and
 * attachment to a window are passed back to the field when their conditions hold.
 */
package ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.features.FeatureFlag;
import app.calendar.labels.DeviceHelper;
import app.view.ViewHelper;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

public class ChampImageView extends ScaleZoomImageView {
  public final WDChampImage champImage;

  public ChampImageView(WDChampImage img, Context context) {
    super(context);
    champImage = img;
  }

  @Override
  public RectF getBounds() {
    final int left, top;
    // The rectangle starts at (W0, X0) and spans Y0 wide and Z0 high, so right and bottom are
    // sums: W0=10, X0=20, Y0=100, Z0=50 gives (10, 20, 110, 70).
    return new RectF(left = champImage.W0, top = champImage.X0
                   , left + champImage.Y0, top + champImage.Z0);
  }

  @Override
  public RectF getContentRect() {
    return new RectF(0.0F, 0.0F, champImage.a1_2, champImage.b1);
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (!champImage.onDrawInternal(canvas)) {
      // Flag 0x100: the bitmap is to be fitted to the canvas limits
      if ((champImage.g1 & 0x100) > 0) {
        // The flag is cleared before any checks, so the fit is tried once per setting of the flag,
        // even when the drawable is not a BitmapDrawable or already fits.
        champImage.g1 &= (~0x100);
        Drawable bitmapDraw = getDrawable();
        if ((bitmapDraw instanceof BitmapDrawable)) {
          Bitmap bitmap = ((BitmapDrawable) bitmapDraw).getBitmap();
          int height = bitmap.getHeight();
          int width = bitmap.getWidth();
          int maxWidth = canvas.getMaximumBitmapWidth();
          int maxHeight = canvas.getMaximumBitmapHeight();
          if ((bitmap.getWidth() > maxWidth) || (bitmap.getHeight() > maxHeight)) {
            // The longer side is clamped to the canvas maximum and the other side keeps the aspect
            // ratio. For example, 8000x4000 against a 4096 limit takes this branch and gives
            // height 4000*4096/8000 = 2048, so the scaled bitmap is 4096x2048.
            if (width > height) {
              maxHeight = height * maxWidth / width;
            }
            else {
              maxWidth = width * maxHeight / height;
            }
            // The scaled copy is built with filtering enabled and the resources of i1's context,
            // then handed to WDChampImage.a.
            BitmapDrawable img = new BitmapDrawable(champImage.i1.getContext().getResources()
                                      , Bitmap.createScaledBitmap( bitmap
                                                                    , maxWidth
                                                                    , maxHeight
                                                                    ,true));
            WDChampImage.a(champImage, img);
            champImage.g1 = champImage.g1 & (~0x100);
          }
        }
      }
      // Runs whether or not a rescale happened, but only when onDrawInternal returned false.
      super.onDraw(canvas);
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The field is resized only when e(champImage) is non-null, the rendering mode is not per-row,
    // and width or height actually changed.
    if ((WDChampImage.e(champImage) != null)
        && !champImage.A0.G().getRenderingMode().isPerRow()
        && ((oldh != h) || (oldw != w))) {
      champImage.updateTailleChamp();
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A layer is configured only when a(champImage) is non-null, E0.f() holds, the SDK is below
    // the HARDWARE_LAYER level and the view is hardware accelerated.
    if (WDChampImage.a(champImage) != null
        && champImage.E0.f()
        && !DeviceHelper.isSdkAtLeast(FeatureFlag.HARDWARE_LAYER)
        && isHardwareAccelerated()) {
      ViewHelper.getInstance().configureLayer(this);
    }
  }
}
