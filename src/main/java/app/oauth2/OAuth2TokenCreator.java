/*
 * Parcelable creator that rebuilds WDOAuth2Manager$OAuth2Token from a Parcel, matching the token
 * that deliverResult places in an Intent extra.
 */
package app.oauth2;

import android.os.Parcel;
import android.os.Parcelable;

import fr.pcsoft.wdjava.net.oauth2.WDOAuth2Manager$OAuth2Token;

public final class OAuth2TokenCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return new WDOAuth2Manager$OAuth2Token(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return new WDOAuth2Manager$OAuth2Token[size];
    }
}
