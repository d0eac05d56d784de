/*
 * Creates WDNotificationFormat values in two ways: create builds an empty one for the value
 * factory, and createFromParcel rebuilds one from a Parcel. newArray returns a typed array of the
 * requested size, and the access argument is ignored.
 */
package app.notification;

import android.os.Parcel;
import android.os.Parcelable;

import app.wd.runtime.core.factory.ValueFactory;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.notification.WDNotificationFormat;

public final class WDNotificationFormatCreator implements Parcelable.Creator, ValueFactory {

  public WDNotificationFormatCreator(final NotificationFormatAccess access) {
  }

  @Override
  public WDObjet create() {
    return new WDNotificationFormat();
  }

  @Override
  public Object createFromParcel(final Parcel parcel) {
    return new WDNotificationFormat(parcel);
  }

  @Override
  public Object[] newArray(final int size) {
    return new WDNotificationFormat[size];
  }

}
