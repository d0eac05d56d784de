package app.slidemenu.uncover.listener;

import android.os.Parcel;
import android.os.Parcelable;

import fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover.d_2;

public final class UncoverStateCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return new d_2(parcel, null);
	}

	@Override
	public Object[] newArray(int size) {
		return new d_2[size];
	}
}
