package fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import app.slidemenu.uncover.listener.UncoverMarker;

/**
 * The view of an uncover layout: the menu beneath, the window's content over it, and the shade (s)
 * over the content while the menu is uncovered. It saves whether the menu is open (d_2).
 */
public class f extends FrameLayout implements UncoverMarker {

	public final n s = new n();
	private final WDSlidingMenuLayoutUncover layout;

	public f(Context context, WDSlidingMenuLayoutUncover layout) {
		super(context);
		this.layout = layout;
		setId(View.generateViewId());
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		s.a(canvas, layout.m());
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		return new d_2(super.onSaveInstanceState(), layout.isOuvert());
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		d_2 etat = (d_2) state;
		super.onRestoreInstanceState(etat.getSuperState());
		if (etat.a) {
			layout.ouvrir();
		} else {
			layout.fermer();
		}
	}
}
