package app.ui.util;

import android.graphics.Paint;
import android.graphics.RectF;

/** The paint of a box drawn behind something shown over a view, with the rectangle the box takes. */
public class BackgroundPaint extends Paint {

	public final RectF rect = new RectF();

	public BackgroundPaint() {
		super(Paint.ANTI_ALIAS_FLAG);
	}
}
