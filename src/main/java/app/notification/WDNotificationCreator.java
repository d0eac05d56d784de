/*
 * Creates WDNotification values for the value factory through create and for Parcelable unpacking
 * through createFromParcel. newArray returns a WDNotification array of the requested size, and the
 * access argument is not kept.
 */
package app.notification;

import android.os.Parcel;
import android.os.Parcelable;

import app.wd.runtime.core.factory.ValueFactory;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.notification.WDNotification;

public final class WDNotificationCreator implements Parcelable.Creator, ValueFactory {

  public WDNotificationCreator(final NotificationAccess access) {
  }

  @Override
  public WDObjet create() {
    return new WDNotification();
  }

  @Override
  public Object createFromParcel(final Parcel parcel) {
    return new WDNotification(parcel);
  }

  @Override
  public Object[] newArray(final int size) {
    return new WDNotification[size];
  }

}
