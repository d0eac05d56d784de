package fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.slidemenu.uncover.listener.UncoverStateCreator;

/** Saved state of an uncover layout's view: whether its menu is open. */
public class UncoverSavedState extends View.BaseSavedState {

	public static final Parcelable.Creator CREATOR = new UncoverStateCreator();

	public final boolean ouvert;

	public UncoverSavedState(Parcelable superState, boolean ouvert) {
		super(superState);
		this.ouvert = ouvert;
	}

	public UncoverSavedState(Parcel source, ClassLoader loader) {
		super(source, loader);
		ouvert = source.readInt() != 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(ouvert ? 1 : 0);
	}
}
