package fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import app.slidemenu.uncover.listener.UncoverMarker;

/**
 * The view of an uncover layout: the menu beneath, the window's content over it, and the shade (ombre)
 * over the content while the menu is uncovered. It saves whether the menu is open (UncoverSavedState).
 */
public class UncoverView extends FrameLayout implements UncoverMarker {

	public final UncoverShade ombre = new UncoverShade();
	private final WDSlidingMenuLayoutUncover layout;

	public UncoverView(Context context, WDSlidingMenuLayoutUncover layout) {
		super(context);
		this.layout = layout;
		setId(View.generateViewId());
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		ombre.dessiner(canvas, layout.m());
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		return new UncoverSavedState(super.onSaveInstanceState(), layout.isOuvert());
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		UncoverSavedState etat = (UncoverSavedState) state;
		super.onRestoreInstanceState(etat.getSuperState());
		if (etat.ouvert) {
			layout.ouvrir();
		} else {
			layout.fermer();
		}
	}
}
