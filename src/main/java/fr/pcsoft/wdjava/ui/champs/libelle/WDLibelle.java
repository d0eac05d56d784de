package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.runtime.AndroidAppRuntime;
import app.widget.RenderHost;

import fr.pcsoft.wdjava.core.WDObjet;

import ui.label.EllipsizingTextView;

/**
 * A label: its value is its caption, shown in a TextView, or in an EllipsizingTextView when its
 * text ends with an ellipsis where it does not fit.
 */
public class WDLibelle extends RenderHost {

	/** setEllipse's mode: the text ends with an ellipsis where it does not fit. */
	private static final int ELLIPSE_FIN = 0x8000;

	/** Pixels an ellipsized label's text is drawn higher by; its last line may overflow by as much. */
	public static int Y0;

	/** The display mask of the label's value. */
	public final Masque R0 = new Masque();
	/** The label's text view: the generated code aligns its text. */
	public TextView V0;
	/** Whether the label's text is drawn. */
	public boolean f0 = true;
	/** How the label's frame is drawn: 0 as the view's background, 1 painted by the view (E0 under the text, its outline over it). */
	public int W0;
	/** The frame the view paints under the text (W0 = 1). */
	public Object E0;

	private int typeSaisie;

	/** A display mask: how a value is shown. */
	public static final class Masque {

		private String masque = "";

		public void a(String masque) {
			this.masque = masque;
		}
	}

	public WDLibelle() {
		e_2 = 3;
		V0 = new TextView(AndroidAppRuntime.instance.context);
	}

	/** The frame the view paints under the text, or null. */
	public static Object a(WDLibelle libelle) {
		return libelle.E0;
	}

	/** The type of the value shown (0 text). */
	public void setTypeSaisie(int type) {
		typeSaisie = type;
	}

	/** How the text is cut where it does not fit: with an end ellipsis (0x8000) or not (0). */
	public void setEllipse(int mode) {
		if ((mode & ELLIPSE_FIN) != 0 && !(V0 instanceof EllipsizingTextView)) {
			TextView ancienne = V0;
			V0 = new EllipsizingTextView(this, ancienne.getContext());
			V0.setGravity(ancienne.getGravity());
			W0 = 1;
		}
		V0.setEllipsize((mode & ELLIPSE_FIN) != 0 ? TextUtils.TruncateAt.END : null);
	}

	@Override
	public void setValeur(WDObjet valeur) {
		setLibelle(valeur.getString());
	}

	@Override
	public String getString() {
		return getLibelle();
	}

	/** Gives the label's own view its text colour (active or greyed). */
	public void updateLabelTextColor() {
		appliquerCouleur(V0);
	}

	private void appliquerCouleur(TextView texte) {
		texte.setTextColor(!f0 ? 0 : texte.isEnabled() ? couleurLibelle : couleurLibelleGrisee);
	}

	/** Draws the outline of the label's frame over its text, when the view paints the frame (mode 1). */
	public void dessinerContourCadreExterieur(Canvas canvas, int mode) {
		if (mode == 1 && cadreExterieur != null) {
			cadreExterieur.dessinerContour(canvas, V0);
		}
	}

	/** The label's own view, or a view like it when that one shows already (a looper's rows). */
	@Override
	protected View creerVue(Context context) {
		if (V0.getParent() == null) {
			return V0;
		}
		TextView copie = V0 instanceof EllipsizingTextView ? new EllipsizingTextView(this, context) : new TextView(context);
		copie.setGravity(V0.getGravity());
		copie.setEllipsize(V0.getEllipsize());
		return copie;
	}

	@Override
	protected android.graphics.drawable.Drawable creerFond(Context context) {
		return W0 == 1 ? null : super.creerFond(context);
	}

	@Override
	protected void majVue(View vue) {
		TextView texte = (TextView) vue;
		E0 = W0 == 1 ? cadreExterieur : null;
		if (policeLibelle != null) {
			policeLibelle.applyTo(texte);
		}
		appliquerCouleur(texte);
		texte.setText(getLibelle());
	}
}
