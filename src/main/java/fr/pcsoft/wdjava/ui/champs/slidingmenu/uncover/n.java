package fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** The shade drawn over the window's content while a sliding menu is uncovered (j: drawn). */
public class n {

	public boolean j;
	private final Paint peinture = new Paint();

	public n() {
		peinture.setColor(0x66000000);
	}

	/** Draws the shade over the content where it stands (slid aside). */
	public void a(Canvas canvas, View contenu) {
		if (j) {
			float x = contenu.getX();
			canvas.drawRect(x, contenu.getY(), x + contenu.getWidth(), contenu.getY() + contenu.getHeight(), peinture);
		}
	}
}
