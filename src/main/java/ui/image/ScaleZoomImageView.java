/*
 * Supplies the gesture hooks of ZoomImageView. A GestureDetector is created once the state becomes
 * active. A ScaleGestureDetector for pinches is created on entering FINISH. Each touch goes to the
 * scale detector before the base class, so the base class sees whether a pinch is in progress when
 * it decides whether to feed the gesture detector.
 */
package ui.image;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ScaleZoomImageView extends ZoomImageView {

  public ScaleGestureDetector scaleDetector = null;

  @Override
  public int getPointerCount(MotionEvent motionevent) {
    return motionevent.getPointerCount();
  }

  @Override
  public final boolean isActionUp(MotionEvent motionevent) {
    return (motionevent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP;
  }


  @Override
  public void setCurrentScale(float scale) {
    super.setCurrentScale(scale);
    // currentScale is recorded only outside a pinch, so the touch-up snap check in the base class
    // compares against a settled scale.
    if (!isScaleInProgress()) {
      currentScale = scale;
    }
  }

  @Override
  public void setState(ZoomState newState) {
    state = newState;
    if (isStateActive()) {
      initGestureDetector();
    }
    // Created once and kept across later state changes; reset sets it back to null so the next
    // FINISH builds a new one.
    if (state == ZoomState.FINISH && scaleDetector == null) {
      scaleDetector = new ScaleGestureDetector(getContext(), new ImageScaleListener(this));
    }
  }

  @Override
  public boolean isScaleInProgress() {
    return scaleDetector != null && scaleDetector.isInProgress();
  }

  @Override
  public void initGestureDetector() {
    if (gestureDetector == null) {
      gestureDetector = new GestureDetector(getContext()
          , new ImageGestureListener(this)
          , null
          , true);
    }
  }

  @Override
  public void reset() {
    super.reset();
    scaleDetector = null;
  }

  @Override
  public boolean onTouchEvent(MotionEvent motionevent) {
    if (scaleDetector != null) {
      // Fed before super.onTouchEvent so isScaleInProgress reflects this event.
      scaleDetector.onTouchEvent(motionevent);
    }
    return super.onTouchEvent(motionevent);
  }

  public ScaleZoomImageView(Context context) {
    super(context);
  }
}
