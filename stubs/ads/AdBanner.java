// Stand-in for the ad service's banner view: a plain grey banner of the size asked, showing "Ad".
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The banner an ad control shows (the ad service itself is not part of this build). It shows a
 * short "Ad" text on a grey ground; like the service's banner, it is paused while its activity is
 * in the background and resumed after.
 */
public class AdBanner extends TextView {

	private boolean enPause;

	public AdBanner(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.DKGRAY);
		setBackgroundColor(0xFFE0E0E0);
	}

	/** The activity went to the background: the banner stops showing new ads. */
	public void pause() {
		enPause = true;
	}

	/** The activity came back: the banner shows ads again. */
	public void resume() {
		enPause = false;
	}

	public boolean isPaused() {
		return enPause;
	}
}
