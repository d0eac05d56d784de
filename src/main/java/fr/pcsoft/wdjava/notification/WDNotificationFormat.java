package fr.pcsoft.wdjava.notification;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;

import app.notification.WDNotificationFormatCreator;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * The display format of a notification: its expanded text (the big-text style) when it has one.
 */
public class WDNotificationFormat extends WDObjet implements Parcelable {
	public static final Parcelable.Creator CREATOR = new WDNotificationFormatCreator(null);

	public String bigText = "";

	public WDNotificationFormat() {
	}

	public WDNotificationFormat(Parcel parcel) {
		bigText = parcel.readString();
	}

	/** Gives the builder this format's style. */
	void applyTo(Notification.Builder builder) {
		if (!bigText.isEmpty()) {
			builder.setStyle(new Notification.BigTextStyle().bigText(bigText));
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(bigText);
	}
}
