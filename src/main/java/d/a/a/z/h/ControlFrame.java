package d.a.a.z.h;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.runtime.core.ui.drawing.CanvasPainter;

/**
 * A control's frame (WDCadreFactory makes it): the background the control is drawn on and the
 * border around it, with rounded corners. Colours are the runtime's colour codes; sizes are in dp.
 */
public class ControlFrame implements CanvasPainter {

	private final int couleurBord;
	private final int couleurFond;
	private final float rayonX;
	private final float rayonY;
	private final int epaisseur;
	private Drawable fond;
	private Drawable contour;

	public ControlFrame(int couleurBord, int couleurFond, double rayonX, double rayonY, int epaisseur) {
		this.couleurBord = couleurBord;
		this.couleurFond = couleurFond;
		this.rayonX = (float) rayonX;
		this.rayonY = (float) rayonY;
		this.epaisseur = epaisseur;
	}

	/** The colour code of the frame's background. */
	public int getCouleurFond() {
		return couleurFond;
	}

	/** The frame as the background of a view: its background and its border. */
	public Drawable creerDrawable(Context context) {
		return forme(context, true, true);
	}

	private GradientDrawable forme(Context context, boolean avecFond, boolean avecBord) {
		float densite = context.getResources().getDisplayMetrics().density;
		GradientDrawable forme = new GradientDrawable();
		forme.setColor(avecFond ? app.ui.color.ColorCodes.toArgb(couleurFond) : 0);
		if (avecBord && epaisseur > 0) {
			forme.setStroke(Math.round(epaisseur * densite), app.ui.color.ColorCodes.toArgb(couleurBord));
		}
		float rx = rayonX * densite;
		float ry = rayonY * densite;
		forme.setCornerRadii(new float[] {rx, ry, rx, ry, rx, ry, rx, ry});
		return forme;
	}

	/** Paints the frame's background under the view's content (a view that paints its frame itself). */
	@Override
	public void paint(Canvas canvas, View view, Rect zone) {
		if (fond == null) {
			fond = creerFond(view.getContext());
		}
		dessiner(fond, canvas, view, zone);
	}

	/** The drawable of the frame's background alone. */
	protected Drawable creerFond(Context context) {
		return forme(context, true, false);
	}

	/** Paints the frame's border over the view's content. */
	public void dessinerContour(Canvas canvas, View view) {
		if (epaisseur > 0) {
			if (contour == null) {
				contour = forme(view.getContext(), false, true);
			}
			dessiner(contour, canvas, view, null);
		}
	}

	private static void dessiner(Drawable drawable, Canvas canvas, View view, Rect zone) {
		drawable.setBounds(zone != null ? zone : new Rect(0, 0, view.getWidth(), view.getHeight()));
		drawable.draw(canvas);
	}
}
