package app.runtime.core.ui.drawing;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/** Something a control's view paints under its content itself (a frame, a background). */
public interface CanvasPainter {

	/** Paints on the view's canvas, over the zone given (null: the whole view). */
	void paint(Canvas canvas, View view, Rect zone);
}
