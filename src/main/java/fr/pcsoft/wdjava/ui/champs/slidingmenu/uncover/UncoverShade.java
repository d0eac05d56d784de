package fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** The shade drawn over the window's content while a sliding menu is uncovered. */
public class UncoverShade {

	public boolean visible;
	private final Paint peinture = new Paint();

	public UncoverShade() {
		peinture.setColor(0x66000000);
	}

	/** Draws the shade over the content where it stands (slid aside). */
	public void dessiner(Canvas canvas, View contenu) {
		if (visible) {
			float x = contenu.getX();
			canvas.drawRect(x, contenu.getY(), x + contenu.getWidth(), contenu.getY() + contenu.getHeight(), peinture);
		}
	}
}
