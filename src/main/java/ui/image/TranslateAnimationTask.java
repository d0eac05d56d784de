package ui.image;

/**
 * One step of an animated move of the image by (dx, dy) over the duration, on the view's ease-out
 * curve: each step moves it by what the curve gained since the last one; it posts itself again
 * until the duration has passed.
 */
public final class TranslateAnimationTask implements Runnable {

	private final ZoomImageView view;
	private final int duration;
	private final long startTime;
	private final float dx;
	private final float dy;
	private float doneX;
	private float doneY;

	public TranslateAnimationTask(ZoomImageView view, int duration, long startTime, float dx, float dy) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.dx = dx;
		this.dy = dy;
	}

	@Override
	public void run() {
		if (view.getHandler() == null) {
			return;
		}
		float elapsed = Math.min(duration, System.currentTimeMillis() - startTime);
		float x = ZoomImageView.applyEaseOutCubic(view, elapsed, 0f, dx, duration);
		float y = ZoomImageView.applyEaseOutCubic(view, elapsed, 0f, dy, duration);
		view.translateBy(x - doneX, y - doneY);
		doneX = x;
		doneY = y;
		if (elapsed < duration) {
			view.getHandler().post(this);
		}
	}
}
