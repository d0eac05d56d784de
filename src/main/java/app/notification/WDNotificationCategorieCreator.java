/*
 * Creates WDNotificationCategorie values in two ways: create builds an empty one for the value
 * factory, and createFromParcel rebuilds one from a Parcel. newArray returns a typed array of the
 * given size for Parcelable unpacking, and the constructor's access argument is ignored.
 */
package app.notification;

import android.os.Parcel;
import android.os.Parcelable;

import app.wd.runtime.core.factory.ValueFactory;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.notification.WDNotificationCategorie;

public final class WDNotificationCategorieCreator implements Parcelable.Creator, ValueFactory {

  public WDNotificationCategorieCreator(final NotificationCategorieAccess access) {
  }

  @Override
  public WDObjet create() {
    return new WDNotificationCategorie();
  }

  @Override
  public Object createFromParcel(final Parcel parcel) {
    return new WDNotificationCategorie(parcel);
  }

  @Override
  public Object[] newArray(final int size) {
    return new WDNotificationCategorie[size];
  }

}
