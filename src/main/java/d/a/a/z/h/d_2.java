package d.a.a.z.h;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.resources.AssetLoader;

/**
 * A frame drawn with an image, stretched over the control (WDCadreFactory makes it from the
 * image's path). Without the image, its colour fills the frame.
 */
public class d_2 extends a_2 {

	/** The colour code given with the image (for a looper's selection frame, the selected row's colour). */
	public final int k;
	private final String image;

	public d_2(String image, int couleur) {
		super(-1, couleur, 0, 0, 0);
		this.image = image;
		k = couleur;
	}

	@Override
	public Drawable creerDrawable(Context context) {
		Drawable dessin = AssetLoader.loadImage(image);
		return dessin != null ? dessin : super.creerDrawable(context);
	}

	@Override
	protected Drawable creerFond(Context context) {
		return creerDrawable(context);
	}
}
