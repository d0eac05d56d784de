package ui.image;

import android.view.ScaleGestureDetector;

/** Pinch on an image: while its zoom is on, the image scales by the pinch around its focus, within its scale limits (zoomTo). */
public final class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

	private final ScaleZoomImageView view;

	public ImageScaleListener(ScaleZoomImageView view) {
		this.view = view;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		if (!view.zoomEnabled || view.getDrawable() == null) {
			return false;
		}
		view.zoomTo(view.getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
		return true;
	}
}
