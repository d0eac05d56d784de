package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import app.resources.AssetLoader;
import app.ui.font.FontEntry;
import app.ui.layout.LayoutUtil;
import app.widget.RenderHost;

import d.a.a.z.h.ControlFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * A button: its frame (at rest, hovered, pressed), its background image and its image, and its
 * caption. A click runs clicSurBoutonGauche once the button listens to clicks.
 */
public class WDBouton extends RenderHost {

	public boolean a1;

	private boolean ecouteClic;
	private int etatsImage = 1;
	private int etatsImageFond = 1;
	private int typeBouton;
	private int alignementH = 1;
	private int alignementV = 1;
	private String image = "";
	private String imageFond = "";
	private int[] margesImageFond;
	private int couleurRepos = 0xFF000000;
	private int couleurSurvol = 0xFF000000;
	private int couleurEnfonce = 0xFF000000;
	private FontEntry police;
	private ControlFrame cadreSurvol;
	private ControlFrame cadreEnfonce;

	public WDBouton() {
		e_2 = 4;
	}

	/** The button's event: it was clicked. */
	public void clicSurBoutonGauche() {
	}

	/** From now on a click runs clicSurBoutonGauche. */
	public void activerEcouteurClic() {
		ecouteClic = true;
	}

	/** The number of states (rest, hovered, pressed…) the button's image holds side by side. */
	public void setImageEtat(int etats) {
		etatsImage = etats;
	}

	/** The number of states the button's background image holds side by side. */
	public void setImageFondEtat(int etats) {
		etatsImageFond = etats;
	}

	/** The button's kind (0 a plain button). */
	public void setTypeBouton(int type) {
		typeBouton = type;
	}

	/** The caption's vertical alignment: 0 top, 1 centre, 2 bottom. */
	public void setLibelleVAlign(int alignement) {
		alignementV = alignement;
	}

	/** The caption's horizontal alignment: 0 left, 1 centre, 2 right. */
	public void setLibelleHAlign(int alignement) {
		alignementH = alignement;
	}

	/** The image shown on the button, centred over its background. */
	public void setImage(String image, int mode, int position, int etats, Object survol, Object enfonce, Object grise) {
		this.image = image;
		rafraichir();
	}

	/** The caption's style at rest: its colour, its font, and two values with no counterpart on Android. */
	public void setStyleLibelleRepos(int couleur, FontEntry police, int effet, int couleurEffet) {
		couleurRepos = app.ui.color.ColorCodes.toArgb(couleur);
		this.police = police;
		rafraichir();
	}

	/** The caption's colour while the pointer hovers the button. */
	public void setStyleLibelleSurvol(int couleur) {
		couleurSurvol = app.ui.color.ColorCodes.toArgb(couleur);
		rafraichir();
	}

	/** The caption's colour while the button is pressed. */
	public void setStyleLibelleEnfonce(int couleur) {
		couleurEnfonce = app.ui.color.ColorCodes.toArgb(couleur);
		rafraichir();
	}

	/** The button's frame at rest. */
	public void setCadreExterieur(ControlFrame cadre) {
		setCadreExterieur(cadre, 0, 0, 0, 0);
	}

	/** The button's frame while the pointer hovers it. */
	public void setCadreSurvol(ControlFrame cadre) {
		cadreSurvol = cadre;
		rafraichir();
	}

	/** The button's frame while it is pressed. */
	public void setCadreEnfonce(ControlFrame cadre) {
		cadreEnfonce = cadre;
		rafraichir();
	}

	/** The margins (left, top, right, bottom) of the background image's parts that do not stretch. */
	public void setImageFond9Images(int gauche, int haut, int droite, int bas) {
		margesImageFond = new int[] {gauche, haut, droite, bas};
	}

	/** The button's background image, stretched over it (none: an empty path). */
	public void setImageFond(String image, int mode, int x, int y, int options) {
		imageFond = image;
		rafraichir();
	}

	@Override
	protected View creerVue(Context context) {
		Button bouton = new Button(context);
		bouton.setAllCaps(false);
		bouton.setMinWidth(0);
		bouton.setMinHeight(0);
		bouton.setMinimumWidth(0);
		bouton.setMinimumHeight(0);
		bouton.setPadding(0, 0, 0, 0);
		bouton.setStateListAnimator(null);
		bouton.setOnClickListener(v -> {
			if (ecouteClic) {
				executer(this::clicSurBoutonGauche);
			}
		});
		return bouton;
	}

	/** The frame for each state, the background image over it, the image over both. */
	@Override
	protected Drawable creerFond(Context context) {
		StateListDrawable cadres = new StateListDrawable();
		if (cadreEnfonce != null) {
			cadres.addState(new int[] {android.R.attr.state_pressed}, cadreEnfonce.creerDrawable(context));
		}
		if (cadreSurvol != null) {
			cadres.addState(new int[] {android.R.attr.state_hovered}, cadreSurvol.creerDrawable(context));
		}
		if (cadreExterieur != null) {
			cadres.addState(new int[0], cadreExterieur.creerDrawable(context));
		}
		List<Drawable> calques = new ArrayList<>();
		calques.add(cadres);
		Drawable fond = AssetLoader.loadImage(imageFond);
		if (fond != null) {
			calques.add(fond);
		}
		Drawable dessin = AssetLoader.loadImage(image);
		if (dessin != null) {
			calques.add(dessin);
		}
		LayerDrawable resultat = new LayerDrawable(calques.toArray(new Drawable[0]));
		if (dessin != null) {
			resultat.setLayerGravity(calques.size() - 1, Gravity.CENTER);
		}
		return resultat;
	}

	@Override
	protected void majVue(View vue) {
		Button bouton = (Button) vue;
		bouton.setText(presenceLibelle ? getLibelle() : "");
		if (police != null) {
			police.applyTo(bouton);
		}
		bouton.setTextColor(new ColorStateList(
				new int[][] {{android.R.attr.state_pressed}, {android.R.attr.state_hovered}, {}},
				new int[] {couleurEnfonce, couleurSurvol, couleurRepos}));
		LayoutUtil.setHorizontalAlignment(bouton, alignementH);
		LayoutUtil.setVerticalAlignment(bouton, alignementV);
	}
}
