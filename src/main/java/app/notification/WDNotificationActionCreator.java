/*
 * Creates WDNotificationAction values in two ways: create builds an empty one for the value
 * factory, and createFromParcel rebuilds one from a Parcel. newArray returns a typed array of the
 * requested size for Parcelable unpacking, and the access argument is ignored.
 */
package app.notification;

import android.os.Parcel;
import android.os.Parcelable;

import app.wd.runtime.core.factory.ValueFactory;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.notification.WDNotificationAction;

public final class WDNotificationActionCreator implements Parcelable.Creator, ValueFactory {

  public WDNotificationActionCreator(final NotificationActionAccess access) {
  }

  @Override
  public WDObjet create() {
    return new WDNotificationAction();
  }

  @Override
  public Object createFromParcel(final Parcel parcel) {
    return new WDNotificationAction(parcel);
  }

  @Override
  public Object[] newArray(final int size) {
    return new WDNotificationAction[size];
  }

}
