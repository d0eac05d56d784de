package fr.pcsoft.wdjava.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Parcel;
import android.os.Parcelable;

import app.notification.WDNotificationCategorieCreator;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A category of notifications: the channel (id, name, importance) its notifications are posted on.
 */
public class WDNotificationCategorie extends WDObjet implements Parcelable {
	public static final Parcelable.Creator CREATOR = new WDNotificationCategorieCreator(null);

	public String id = "";
	public String name = "";
	public int importance = NotificationManager.IMPORTANCE_DEFAULT;

	public WDNotificationCategorie() {
	}

	public WDNotificationCategorie(Parcel parcel) {
		id = parcel.readString();
		name = parcel.readString();
		importance = parcel.readInt();
	}

	/** The channel of this category (API 26+). */
	public NotificationChannel getChannel() {
		return new NotificationChannel(id, name, importance);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeInt(importance);
	}
}
