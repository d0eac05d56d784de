package ui.image;

/**
 * One step of an animated zoom: from the start scale, by the rate given per millisecond over the
 * duration, on the view's ease-out curve, around the focal point; it posts itself again until the
 * duration has passed.
 */
public final class ZoomAnimationTask implements Runnable {

	private final ZoomImageView view;
	private final int duration;
	private final long startTime;
	private final float startScale;
	private final float scaleRate;
	private final float focalX;
	private final float focalY;

	public ZoomAnimationTask(ZoomImageView view, int duration, long startTime, float startScale, float scaleRate, float focalX, float focalY) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleRate = scaleRate;
		this.focalX = focalX;
		this.focalY = focalY;
	}

	@Override
	public void run() {
		if (view.getHandler() == null) {
			return;
		}
		float elapsed = Math.min(duration, System.currentTimeMillis() - startTime);
		float scale = ZoomImageView.applyEaseOutCubic(view, elapsed, startScale, scaleRate * duration, duration);
		view.zoomTo(scale, focalX, focalY);
		if (elapsed < duration) {
			view.getHandler().post(this);
		}
	}
}
