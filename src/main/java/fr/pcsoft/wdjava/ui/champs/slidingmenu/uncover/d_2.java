package fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.slidemenu.uncover.listener.UncoverStateCreator;

/** Saved state of an uncover layout's view: whether its menu is open. */
public class d_2 extends View.BaseSavedState {

	public static final Parcelable.Creator CREATOR = new UncoverStateCreator();

	public final boolean a;

	public d_2(Parcelable superState, boolean ouvert) {
		super(superState);
		a = ouvert;
	}

	public d_2(Parcel source, ClassLoader loader) {
		super(source, loader);
		a = source.readInt() != 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(a ? 1 : 0);
	}
}
