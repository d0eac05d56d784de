/*
 * Integer ValueAnimator that moves the action bar's hide offset from a start value to an end value
 * over 200 ms. It is its own update listener and pushes each frame's value into setHideOffset.
 */
package app.ui.actionbar;

import android.animation.ValueAnimator;

import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;

public class ActionBarHideAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
  public final WDActionBar actionBar;

  public ActionBarHideAnimator(final WDActionBar actionBar, final int startOffset, final int endOffset, NavigationIconTask navigationIconTask) {
    super();
    this.actionBar = actionBar;
    setDuration(200);
    setIntValues(startOffset, endOffset);
    this.addUpdateListener(this);
    // The action bar itself is registered as the animator listener, so it gets this animation's
    // lifecycle callbacks.
    this.addListener(actionBar);
  }

  @Override
  public void onAnimationUpdate(final ValueAnimator animation) {
    // The cast holds because setIntValues makes every animated value an Integer.
    actionBar.setHideOffset((Integer) animation.getAnimatedValue());
  }
}
