package ui.image;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Drag on an image: while it may scroll, one finger moves the zoomed image, kept over the view (fixTranslation). */
public final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {

	private final ScaleZoomImageView view;

	public ImageGestureListener(ScaleZoomImageView view) {
		this.view = view;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return view.scrollEnabled;
	}

	@Override
	public boolean onScroll(MotionEvent first, MotionEvent event, float distanceX, float distanceY) {
		if (!view.scrollEnabled || view.getPointerCount(event) > 1 || view.isScaleInProgress()) {
			return false;
		}
		view.fixTranslation(-distanceX, -distanceY);
		return true;
	}
}
