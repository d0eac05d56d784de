package fr.pcsoft.wdjava.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.notification.NotificationHelper;
import app.notification.WDNotificationCreator;
import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A notification of the runtime: id (-1 until given), title, text, priority, lights, vibration,
 * sound, category (its channel), format and action buttons; buildNotification makes the Android one.
 */
public class WDNotification extends WDObjet implements Parcelable {
	public static final Parcelable.Creator CREATOR = new WDNotificationCreator(null);

	public int id = -1;
	public String title = "";
	public String text = "";
	public int priority = 0;
	public int lightColor = 0;
	public boolean lights = false;
	public boolean vibration = false;
	public Uri sound = null;
	public WDNotificationCategorie categorie = null;
	public WDNotificationFormat format = null;
	public final List<WDNotificationAction> actions = new ArrayList<>();

	public WDNotification() {
	}

	public WDNotification(Parcel parcel) {
		id = parcel.readInt();
		title = parcel.readString();
		text = parcel.readString();
		priority = parcel.readInt();
		lightColor = parcel.readInt();
		lights = parcel.readInt() != 0;
		vibration = parcel.readInt() != 0;
		sound = parcel.readParcelable(Uri.class.getClassLoader(), Uri.class);
		categorie = parcel.readParcelable(WDNotificationCategorie.class.getClassLoader(), WDNotificationCategorie.class);
		format = parcel.readParcelable(WDNotificationFormat.class.getClassLoader(), WDNotificationFormat.class);
		parcel.readTypedList(actions, WDNotificationAction.CREATOR);
	}

	public int getId() {
		return id;
	}

	public WDNotificationCategorie getCategorie() {
		return categorie;
	}

	public int getPriority() {
		return priority;
	}

	public int getLightColor() {
		return lightColor;
	}

	public boolean isLightsEnabled() {
		return lights;
	}

	public boolean isVibrationEnabled() {
		return vibration;
	}

	public Uri getSound() {
		return sound;
	}

	/** The Android notification, on this notification's channel, with the given defaults flags. */
	public Notification buildNotification(int defaults) {
		Context context = AndroidAppRuntime.instance.context;
		Notification.Builder builder = new Notification.Builder(context, NotificationHelper.channelIdFor(this))
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(title)
				.setContentText(text)
				.setPriority(priority)
				.setDefaults(defaults);
		if (format != null) {
			format.applyTo(builder);
		}
		for (int i = 0; i < actions.size(); i++) {
			WDNotificationAction action = actions.get(i);
			Intent intent = new Intent(action.action).setPackage(context.getPackageName());
			PendingIntent pending = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_IMMUTABLE);
			builder.addAction(new Notification.Action.Builder(null, action.caption, pending).build());
		}
		return builder.build();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(title);
		dest.writeString(text);
		dest.writeInt(priority);
		dest.writeInt(lightColor);
		dest.writeInt(lights ? 1 : 0);
		dest.writeInt(vibration ? 1 : 0);
		dest.writeParcelable(sound, flags);
		dest.writeParcelable(categorie, flags);
		dest.writeParcelable(format, flags);
		dest.writeTypedList(actions);
	}
}
