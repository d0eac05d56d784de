/*
 * Parcelable creator that rebuilds UncoverSavedState objects from a parcel, passing null as the
 * second constructor argument.
 */
package app.slidemenu.uncover.listener;

import android.os.Parcel;
import android.os.Parcelable;

import fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover.UncoverSavedState;

public final class UncoverStateCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return new UncoverSavedState(parcel, null);
	}

	@Override
	public Object[] newArray(int size) {
		// Elements start null, as in any new object array.
		return new UncoverSavedState[size];
	}
}
