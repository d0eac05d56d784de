package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.resources.AssetLoader;
import app.widget.RenderHost;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * An image control: it shows the image of its path c1 (the application's image of that file name)
 * in an ImageView, at its opacity. Its init event runs once its initialisation ends.
 */
public class WDChampImage extends RenderHost {

	/** Display mode (setParamImage) that fills the control with the image, cut to its proportions. */
	private static final int MODE_REMPLI = 8;

	/** The image's path. */
	public String c1 = "";
	public int d1;
	public boolean C0;

	private int modeAffichage;
	private int opacite = 100;
	private int symetrie;
	private boolean zoneClicage;
	private boolean chargementEnTacheDeFond;
	private boolean orientationExif;
	private int dureeAnimation;
	private boolean animationInitiale;

	public WDChampImage() {
		e_2 = 8;
	}

	/** The control's init event: it runs once its initialisation ends. */
	public void init() {
	}

	@Override
	public void terminerInitialisation() {
		super.terminerInitialisation();
		executer(this::init);
	}

	/** How the image is shown: its mode (low byte: 8 fills the control, otherwise it fits in it), its zoom. */
	public void setParamImage(int mode, int options, boolean homothetique, int zoom) {
		modeAffichage = mode & 0xFF;
		rafraichir();
	}

	/** The image's mirror effect (0: none). */
	public void setSymetrie(int symetrie) {
		this.symetrie = symetrie;
	}

	/** Whether the image has clickable zones. */
	public void setZoneClicage(boolean zoneClicage) {
		this.zoneClicage = zoneClicage;
	}

	public void setChargementEnTacheDeFond(boolean tacheDeFond) {
		chargementEnTacheDeFond = tacheDeFond;
	}

	/** Whether a photo is turned as its EXIF orientation says. */
	public void setOrientationExif(boolean exif) {
		orientationExif = exif;
	}

	/** The animation of an animated image: its duration in ms is the fourth value. */
	public void setParamAnimation(int mode, int boucles, boolean inverse, int duree, boolean lissage, boolean pause) {
		dureeAnimation = duree;
	}

	/** Whether an animated image plays from the start. */
	public void setAnimationInitiale(boolean animation) {
		animationInitiale = animation;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		return propriete == EWDPropriete.PROP_OPACITE ? new WDEntier4(opacite) : super.getProp(propriete);
	}

	/** PROP_OPACITE: the image's opacity in percent (0 invisible, 100 opaque). */
	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		if (propriete == EWDPropriete.PROP_OPACITE) {
			opacite = Math.max(0, Math.min(100, valeur.getInt()));
			rafraichir();
		} else {
			super.setProp(propriete, valeur);
		}
	}

	@Override
	protected View creerVue(Context context) {
		return new ImageView(context);
	}

	@Override
	protected void majVue(View vue) {
		ImageView image = (ImageView) vue;
		image.setImageDrawable(AssetLoader.loadImage(c1));
		image.setScaleType(modeAffichage == MODE_REMPLI ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
		image.setAlpha(opacite / 100f);
	}
}
