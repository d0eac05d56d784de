package d.a.a.z.h;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.resources.AssetLoader;

/**
 * A frame drawn with an image, stretched over the control (WDCadreFactory makes it from the
 * image's path). Without the image, its colour fills the frame.
 */
public class ImageFrame extends ControlFrame {

	/** The colour code given with the image (for a looper's selection frame, the selected row's colour). */
	public final int couleur;
	private final String image;

	public ImageFrame(String image, int couleur) {
		super(-1, couleur, 0, 0, 0);
		this.image = image;
		this.couleur = couleur;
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
