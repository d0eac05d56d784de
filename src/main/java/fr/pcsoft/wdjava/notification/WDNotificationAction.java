package fr.pcsoft.wdjava.notification;

import android.os.Parcel;
import android.os.Parcelable;

import app.notification.WDNotificationActionCreator;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A button of a notification: its caption and the broadcast action it sends when pressed.
 */
public class WDNotificationAction extends WDObjet implements Parcelable {
	public static final Parcelable.Creator CREATOR = new WDNotificationActionCreator(null);

	public String caption = "";
	public String action = "";

	public WDNotificationAction() {
	}

	public WDNotificationAction(Parcel parcel) {
		caption = parcel.readString();
		action = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(caption);
		dest.writeString(action);
	}
}
