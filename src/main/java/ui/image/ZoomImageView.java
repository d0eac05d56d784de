/*
 * Zoomable, pannable ImageView. The image matrix is baseMatrix followed by suppMatrix. Every scale
 * or move is posted onto suppMatrix and reapplied with setImageMatrix. getScale reads the x scale
 * of suppMatrix. zoomTo clamps to [minScale, maxScale], scales about a focus point and recentres.
 * Animated zooms and moves are posted to the view's handler as tasks. Subclasses provide the
 * gesture hooks; onTouchEvent feeds the detector and, on touch-up in an active state, animates the
 * zoom back inside the margins.
 */
package ui.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import android.view.View.OnTouchListener;
import app.ui.layout.LayoutUtil;
import common.text.StringDecoder;

public class ZoomImageView extends ImageView {
  public static final String TAG;

  /**
   * Any state other than RAZ counts as active, which enables recentring and the touch-up snap.
   */
  public ZoomState state = ZoomState.DEFAULT;
  public boolean scrollEnabled = false;
  public boolean zoomEnabled = false;
  /**
   * The displayed transform is baseMatrix then suppMatrix; drawMatrix is a reused buffer that
   * holds their product.
   */
  public Matrix baseMatrix = new Matrix();
  public Matrix drawMatrix = null;
  public Matrix suppMatrix = new Matrix();
  /**
   * Nine-element buffer reused by getScale so it does not allocate on each call.
   */
  public float[] matrixValues = null;
  /**
   * Touch-up snapping uses minScale + minMargin and maxScale - maxMargin as its limits; after
   * setMaxScalePercent(300) the upper limit is 3.0 - 0.1 = 2.9.
   */
  public float minScale = 0.9F;
  public float minScaleLimit = 0.9F;
  public float maxScale = 1.0F;
  public float currentScale = 1.0F;
  public float minMargin = 0.1F;
  public float maxMargin = 0.1F;
  public GestureDetector gestureDetector;
  public Handler handler;
  public OnTouchListener touchListener;
  /**
   * When true, touches outside the view's area are refused before any gesture handling.
   */
  public boolean released;

  static {
    char[] chars = "".toCharArray();
    if (chars.length == 1) {
      chars[0] ^= 0x48;
    }
    for (int i = 0; i < chars.length; i++) {
      int slot = i % 5;
      chars[i] = (char) (chars[i] ^ (slot == 0 ? 50 : slot == 1 ? 44 : slot == 2 ? 8 : slot == 3 ? 101 : 72));
    }
    TAG = StringDecoder.decode(chars);
  }

  public ZoomImageView(Context context) {
    super(context);
    handler = null;
    touchListener = null;
    gestureDetector = null;
    released = false;
  }

  public final RectF getDrawableRect() {
    Drawable drawable = getDrawable();
    if (drawable == null) {
      return null;
    }
    int intrinsicWidth = drawable.getIntrinsicWidth();
    int intrinsicHeight = drawable.getIntrinsicHeight();
    return new RectF(0.0F, 0.0F, intrinsicWidth, intrinsicHeight);
  }

  public void setState(ZoomState newState) {
    throw null;
  }

  public void setCurrentScale(float scale) {
  }

  public final boolean isStateActive() {
    return state != ZoomState.RAZ;
  }

  public void clearState() {
    state = ZoomState.RAZ;
  }

  public int getPointerCount(MotionEvent motionevent) {
    throw null;
  }

  public RectF getContentRect() {
    throw null;
  }

  /**
   * Returns the x scale entry (index 0) of suppMatrix, or 1 when there is none; scaleBy posts
   * equal x and y factors, so one entry stands for both.
   */
  public final float getScale() {
    float tempScale = 1.0F;

    if (suppMatrix != null) {
      if (matrixValues == null) {
        matrixValues = new float[9];
      }
      suppMatrix.getValues(matrixValues);

      tempScale = matrixValues.length > 0 ? matrixValues[0] : 0.0F;
    }
    return tempScale;
  }

  /**
   * Each axis is handled on its own. If the image is smaller than the view, it is centred.
   * Otherwise a gap at the leading edge is closed, or failing that a gap at the trailing edge. For
   * example, a view 1000 high and an image 600 high at top 100 gives y = 200 - 100 = 100.
   * Vertically the limit is getViewHeight; horizontally it is getWidth.
   */
  public final PointF getCenterOffset() {
    RectF rect = getDisplayRect();

    if (rect == null) {
      return null;
    }

    float height = rect.height(), width = rect.width();

    int viewHeight = getViewHeight();
    int viewWidth = getWidth();

    PointF offset = new PointF();

    if (height < viewHeight) {
      offset.y = ((viewHeight - height) / 2f) - rect.top;
    } else if (rect.top > 0) {
      offset.y = -rect.top;
    } else if (rect.bottom < viewHeight) {
      offset.y = viewHeight - rect.bottom;
    }

    if (width < viewWidth) {
      offset.x = ((viewWidth - width) / 2.0F - rect.left);
    } else if (rect.left > 0) {
      offset.x = -rect.left;
    } else if (rect.right < viewWidth) {
      offset.x = (viewWidth - rect.right);
    }

    return offset;

  }

  public final Matrix getDisplayMatrix() {
    if (suppMatrix == null) {
      return baseMatrix;
    }
    // Reuses one Matrix so repeated calls do not allocate; the returned object is overwritten by
    // the next call.
    if (drawMatrix == null) {
      drawMatrix = new Matrix(baseMatrix);
    } else {
      drawMatrix.set(baseMatrix);
    }
    drawMatrix.postConcat(suppMatrix);
    return drawMatrix;
  }

  public RectF getDisplayRect() {
    RectF rect = getDrawableRect();
    if (rect == null) return null;
    // Maps the drawable's intrinsic bounds through the display matrix to get its on-screen
    // rectangle.
    getDisplayMatrix().mapRect(rect);
    return rect;
  }

  public boolean isScaleInProgress() {
    throw null;
  }

  public final int getViewHeight() {
    return LayoutUtil.viewHeight(this);
  }

  public final int getViewWidth() {
    return LayoutUtil.viewWidth(this);
  }

  /** Lets the animation tasks use the easing curve of a view. */
  public static float applyEaseOutCubic(ZoomImageView view, float t, float b, float c, float d) {
    return view.easeOutCubic(t, b, c, d);
  }

  /**
   * Ease-out cubic with t elapsed, b start, c change and d duration. At t = d/2 the factor is
   * (0.5-1)^3+1 = 0.875, so 87.5% of the change is done at half time; at t = d it is exactly b +
   * c.
   */
  public final float easeOutCubic(float t, float b, float c, float d) {
    float coeficient = t / d;
    coeficient--;

    return (c * ((coeficient * coeficient * coeficient) + 1.0F)) + b;
  }

  public boolean isActionUp(MotionEvent motionevent) {
    throw null;
  }

  public final void setMaxScalePercent(int pourcentage) {
    // Percentages below 100 are raised to 100, so maxScale is never under 1.0: 250 gives 2.5, 50
    // gives 1.0.
    maxScale = Math.max(100, pourcentage) / 100f;
  }

  public RectF getBounds() {
    throw null;
  }

  public void zoomTo(float scale, float focalX, float focalY) {
    float newScale = Math.min(maxScale, Math.max(minScale, scale));
    // Scaling by the ratio of target to current scale brings suppMatrix's scale to the target;
    // from 2 to 3 the factor is 1.5.
    scaleBy(newScale / getScale(), focalX, focalY);
    setCurrentScale(newScale);
    centerImage();
  }

  public void animateZoom(float scale, float focalX, float focalY, int duration) {
    float startScale = getScale();
    long startTime = System.currentTimeMillis();
    // The scale change is passed as a per-millisecond step: from 1 to 2 over 50 ms gives 0.02.
    Runnable task = new ZoomAnimationTask(this, duration, startTime, startScale, (scale - startScale) / duration, focalX, focalY);
    getHandler().post(task);
  }

  public void animateTranslate(float dx, float dy, int duration) {
    long startTime = System.currentTimeMillis();
    getHandler().post(new TranslateAnimationTask(this, duration, startTime, dx, dy));
  }

  @Override
  public final boolean canScrollHorizontally(int direction) {
    if (!scrollEnabled) {
      return false;
    }
    RectF rectf = getDisplayRect();
    if (rectf == null) {
      return false;
    }
    // A negative direction tests whether the left edge is off-screen, a positive one the right
    // edge; truncating to int ignores a sub-pixel overhang.
    return (direction < 0 && (int) rectf.left < 0)
        || (direction > 0 && (int) rectf.right > getWidth());
  }

  @Override
  public final boolean canScrollVertically(int direction) {
    if (!scrollEnabled) {
      return false;
    }
    RectF rectf = getDisplayRect();
    if (rectf == null) {
      return false;
    }
    if ((direction < 0 && (int) rectf.top < 0)
      || (direction > 0 && (int) rectf.bottom > getViewHeight()))
    {
      return true;
    }
    return false;
  }

  /**
   * Clamps a requested pan so no gap opens at an image edge. An axis where the image lies fully
   * inside the view gets no move. A move that would pull an edge into the view is cut to land that
   * edge on the view border. For example, with a view 1000 wide and an image from -50 to 1500, dx
   * 80 gives -50+80 >= 0, so dx becomes 50 and the left edge lands at 0. Finally, an image no
   * larger than the view on an axis gets no move on that axis.
   */
  public void fixTranslation(float deltaX, float deltaY) {
    RectF rect = getDisplayRect();
    if (rect == null) {
      return;
    }
    int viewHeight = getViewHeight();
    int viewWidth = getWidth();

    if (rect.top >= 0 && rect.bottom <= viewHeight) {
      deltaY = 0.0F;
    }

    if (rect.left >= 0 && rect.right <= viewWidth) {
      deltaX = 0.0F;
    }
    if (rect.top + deltaY >= 0 && rect.bottom > viewHeight) {
      deltaY = (int) (0 - rect.top);
    }

    if (rect.bottom + deltaY <= viewHeight && rect.top < 0) {
      deltaY = (int) (viewHeight - rect.bottom);
    }

    if (rect.left + deltaX >= 0) {
      deltaX = (int) (0 - rect.left);
    }

    if (rect.right + deltaX <= viewWidth) {
      deltaX = (int) (viewWidth - rect.right);
    }

    if (rect.width() <= viewWidth) {
      deltaX = 0;
    }

    if (rect.height() <= viewHeight) {
      deltaY = 0;
    }

    translateBy(deltaX, deltaY);

    if (isStateActive()) {
      centerImage();
    }
  }

  public final void translateBy(float deltaX, float deltaY) {
    // Zero moves are skipped so the image matrix is not reapplied for nothing.
    if (deltaX != 0.0F || deltaY != 0.0F) {
      if (suppMatrix == null) {
        suppMatrix = new Matrix();
      }

      suppMatrix.postTranslate(deltaX, deltaY);
      setImageMatrix(getDisplayMatrix());
    }
  }

  public final void scaleBy(float scale, float pivotX, float pivotY) {

    if (suppMatrix == null) {
      suppMatrix = new Matrix();
    }

    // Posting about the pivot keeps the point (pivotX, pivotY) fixed on screen while the rest
    // scales around it.
    suppMatrix.postScale(scale, scale, pivotX, pivotY);

    setImageMatrix(getDisplayMatrix());
  }

  public final void centerImage() {
    PointF offset = getCenterOffset();
    if (offset != null && (offset.x != 0.0F || offset.y != 0.0F)) {
      translateBy(offset.x, offset.y);
    }
  }

  public void initGestureDetector() {
    throw null;
  }

  public void reset() {
    // Drops the drawable, all matrices, the detector, handler and touch listener; later moves or
    // scales recreate suppMatrix on demand.
    setImageDrawable(null);
    baseMatrix = null;

    suppMatrix = null;
    drawMatrix = null;
    matrixValues = null;
    gestureDetector = null;
    handler = null;
    touchListener = null;

  }

  @Override
  public boolean onTouchEvent(MotionEvent motionevent) {
    final boolean res ;

    if (released && !LayoutUtil.isInside((int)motionevent.getX(), (int)motionevent.getY(), this)) {
      res = false ;
    } else {
      // The gesture detector gets no events while a pinch runs, so pinch movement does not reach
      // it.
      if (!isScaleInProgress()) {
        if (gestureDetector != null) {
          gestureDetector.onTouchEvent(motionevent);
        }
      }

      // On finger lift in an active state, a 50 ms animated zoom about the view centre corrects an
      // out-of-range zoom. The lower check reads the live matrix scale; the upper check reads the
      // recorded currentScale.
      if (isActionUp(motionevent) && isStateActive()) {
        float scale = getScale();
        float limit  ;
        if (scale < (limit = (minScale + minMargin))) {
          zoomToCenter(limit, 50);
        } else if (currentScale > (limit = (maxScale - maxMargin))) {
          zoomToCenter(limit, 50);
        }
      }
      res = super.onTouchEvent(motionevent);
    }

    return res;
  }


  public final void zoomToCenter(float scale, int duration) {
    // The pivot is the centre of the view, measured through LayoutUtil.
    animateZoom(scale, LayoutUtil.viewWidth(this) / 2f, LayoutUtil.viewHeight(this) / 2f, duration);
  }

}
