package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.render.source.RenderSource;
import app.resources.AssetLoader;
import app.runtime.core.ui.drawing.CanvasPainter;
import app.ui.image.field.AnimatedImage;
import app.ui.layout.LayoutUtil;
import app.widget.RenderHost;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.util.HashMap;
import java.util.Map;

import ui.image.ChampImageRedrawTask;
import ui.image.ChampImageView;
import ui.image.SyncIconDrawable;
import ui.image.ZoomState;

/**
 * An image control: it shows the image of its path c1 (the application's image of that file name)
 * in a ChampImageView, at its opacity; with a zoom above 100 % the image can be pinched up to that
 * zoom and moved within the view. Its init event runs once its initialisation ends.
 */
public class WDChampImage extends RenderHost implements AnimatedImage {

	/** Display mode (setParamImage) that fills the control with the image, cut to its proportions. */
	private static final int MODE_REMPLI = 8;

	/** The image's path. */
	public String c1 = "";
	public int d1;
	public boolean C0;
	/** The rectangle the image is shown within in the view, in px: left W0, top X0, width Y0, height Z0. */
	public int W0;
	public int X0;
	public int Y0;
	public int Z0;
	/** The size of the image shown, in px (0 without an image). */
	public int a1_2;
	public int b1;
	/** Drawing flags: REDESSINER, the image loaded is to be shown; AJUSTER, its bitmap is to be fitted to the canvas's limits. */
	public int g1;
	/** The control's view. */
	public View i1;
	/** The render source (a looper) that draws the control in its rows, when the control is in one. */
	public Source A0;
	/** A painter of the view's background that the view calls itself, or null. */
	public Peintre E0;
	/** The animation's parameters by name ("duree": its duration in ms, as setParamAnimation gives it). */
	public final Map<String, Integer> parametresAnimation = new HashMap<>();

	public static final int REDESSINER = 0x40;
	public static final int AJUSTER = 0x100;

	/** The render source that draws the control in its rows. */
	public static final class Source {

		private final RenderSource source;

		public Source(RenderSource source) {
			this.source = source;
		}

		public RenderSource G() {
			return source;
		}
	}

	/** A painter of the view's background; f(): its drawing needs a layer of its own where the hardware canvas lacks it. */
	public interface Peintre extends CanvasPainter {
		boolean f();
	}

	private int modeAffichage;
	private int opacite = 100;
	private int symetrie;
	private boolean zoneClicage;
	private boolean chargementEnTacheDeFond;
	private boolean orientationExif;
	private boolean animationInitiale;
	/** The maximum zoom, in percent of the image's fitted size. */
	private int zoom = 100;
	private boolean libere;
	/** The image loaded in the background, until the redraw task shows it. */
	private Drawable imageChargee;
	/** True while the image loads in the background: the view shows the sync icon. */
	private volatile boolean enChargement;
	private SyncIconDrawable attente;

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

	/** How the image is shown: its mode (low byte: 8 fills the control, otherwise it fits in it), its maximum zoom in percent. */
	public void setParamImage(int mode, int options, boolean homothetique, int zoom) {
		modeAffichage = mode & 0xFF;
		this.zoom = zoom;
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
		setParamAnimationImage("duree", duree);
	}

	/** Sets the animation's parameter of this name (AnimationBridge.setAnimationParam). */
	@Override
	public void setParamAnimationImage(String parametre, int valeur) {
		parametresAnimation.put(parametre, valeur);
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

	public boolean isReleased() {
		return libere;
	}

	@Override
	public void release() {
		libere = true;
		super.release();
	}

	/** The view's background painter, or null. */
	public static Object a(WDChampImage champ) {
		return champ.E0;
	}

	/** The render source that draws the control in its rows, or null. */
	public static Object e(WDChampImage champ) {
		return champ.A0;
	}

	/** Shows this image in the control's view. */
	public static void a(WDChampImage champ, Drawable image) {
		champ.a1_2 = image != null ? image.getIntrinsicWidth() : 0;
		champ.b1 = image != null ? image.getIntrinsicHeight() : 0;
		if (champ.i1 instanceof ChampImageView) {
			((ChampImageView) champ.i1).setImageDrawable(image);
			champ.placerImage((ChampImageView) champ.i1);
		}
	}

	/** Shows the image loaded in the background. */
	public static void b(WDChampImage champ) {
		champ.g1 = (champ.g1 & ~REDESSINER) | AJUSTER;
		champ.enChargement = false;
		a(champ, champ.imageChargee);
	}

	/**
	 * Paints the background painter under the image, or the sync icon while the image loads; true
	 * when the image itself is not drawn (loading, or opacity 0).
	 */
	public boolean onDrawInternal(Canvas canvas) {
		if (E0 != null) {
			E0.paint(canvas, i1, null);
		}
		if (enChargement) {
			if (attente == null) {
				attente = new SyncIconDrawable();
			}
			attente.drawCentered(canvas, i1.getWidth(), i1.getHeight());
			return true;
		}
		return opacite == 0;
	}

	/** The control takes the size of its view. */
	public void updateTailleChamp() {
		float densite = i1.getResources().getDisplayMetrics().density;
		largeur = Math.round(i1.getWidth() / densite);
		hauteur = Math.round(i1.getHeight() / densite);
	}

	@Override
	protected View creerVue(Context context) {
		ChampImageView vue = new ChampImageView(this, context);
		vue.setMaxScalePercent(zoom);
		vue.zoomEnabled = zoom > 100;
		vue.scrollEnabled = vue.zoomEnabled;
		vue.setState(vue.zoomEnabled ? ZoomState.FINISH : ZoomState.RAZ);
		vue.addOnLayoutChangeListener((v, gauche, haut, droite, bas, g, h, d, b) -> placerImage(vue));
		i1 = vue;
		return vue;
	}

	/** The image's rectangle follows the view's size; a zoomable image is fitted in it, its zoom kept. */
	private void placerImage(ChampImageView vue) {
		W0 = vue.getPaddingLeft();
		X0 = vue.getPaddingTop();
		Y0 = LayoutUtil.viewWidth(vue);
		Z0 = LayoutUtil.viewHeight(vue);
		RectF image = vue.getDrawableRect();
		if (vue.zoomEnabled && image != null && vue.baseMatrix != null) {
			vue.baseMatrix.setRectToRect(image, new RectF(0, 0, Y0, Z0), Matrix.ScaleToFit.CENTER);
			vue.setImageMatrix(vue.getDisplayMatrix());
		}
	}

	@Override
	protected void majVue(View vue) {
		ChampImageView image = (ChampImageView) vue;
		image.setScaleType(image.zoomEnabled ? ImageView.ScaleType.MATRIX
				: modeAffichage == MODE_REMPLI ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
		image.setAlpha(opacite / 100f);
		String chemin = c1;
		if (chargementEnTacheDeFond) {
			enChargement = true;
			new Thread(() -> {
				imageChargee = AssetLoader.loadImage(chemin);
				g1 |= REDESSINER;
				image.post(new ChampImageRedrawTask(this));
			}).start();
		} else if (image == i1) {
			g1 |= AJUSTER;
			a(this, AssetLoader.loadImage(chemin));
		} else {
			image.setImageDrawable(AssetLoader.loadImage(chemin));
		}
	}
}
