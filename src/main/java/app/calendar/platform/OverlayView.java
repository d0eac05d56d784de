package app.calendar.platform;

/** A view shown over the application's windows; the runtime makes it by reflection. */
public interface OverlayView {

	boolean isShown();

	/** True once the view was taken down: a new one is made when needed. */
	boolean isDestroyed();
}
