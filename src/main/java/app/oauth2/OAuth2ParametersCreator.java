/*
 * Parcelable creator that rebuilds WDOAuth2Manager$OAuth2Parameters through its Parcel constructor
 * and allocates typed arrays of them when Android unparcels this type.
 */
package app.oauth2;

import android.os.Parcel;
import android.os.Parcelable;

import fr.pcsoft.wdjava.net.oauth2.WDOAuth2Manager$OAuth2Parameters;

public final class OAuth2ParametersCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return new WDOAuth2Manager$OAuth2Parameters(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return new WDOAuth2Manager$OAuth2Parameters[size];
    }
}
