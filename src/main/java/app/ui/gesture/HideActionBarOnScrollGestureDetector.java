package app.ui.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;

/**
 * Watches the touches of a scrolling control: scrolling its content down slides the window's
 * action bar out of sight, scrolling back up brings it back.
 */
public class HideActionBarOnScrollGestureDetector extends GestureDetector.SimpleOnGestureListener {

	public final WDActionBar actionBar;
	private final GestureDetector detecteur;

	public HideActionBarOnScrollGestureDetector(Context context, WDActionBar actionBar) {
		this.actionBar = actionBar;
		detecteur = new GestureDetector(context, this);
	}

	/** A touch of the control; the control handles it too. */
	public boolean onTouchEvent(MotionEvent event) {
		return detecteur.onTouchEvent(event);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (distanceY > 0) {
			actionBar.masquer(true);
		} else if (distanceY < 0) {
			actionBar.masquer(false);
		}
		return false;
	}
}
