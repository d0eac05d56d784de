package fr.pcsoft.wdjava.net.oauth2;

import android.os.Parcel;
import android.os.Parcelable;

import app.oauth2.OAuth2ParametersCreator;

/**
 * The parameters of an OAuth2 authorization (the OAuth2Parameters type of generated code): the
 * client, the server's authorization and token addresses, the scope asked for and the address
 * the server answers to. Handed to the authorization screen in its intent, hence parcelable.
 */
public class WDOAuth2Manager$OAuth2Parameters implements Parcelable {

	public static final Parcelable.Creator CREATOR = new OAuth2ParametersCreator();

	public String clientId;
	public String clientSecret;
	public String urlAuth;
	public String urlToken;
	public String scope;
	public String urlRedirection;

	public WDOAuth2Manager$OAuth2Parameters() {
	}

	public WDOAuth2Manager$OAuth2Parameters(Parcel parcel) {
		clientId = parcel.readString();
		clientSecret = parcel.readString();
		urlAuth = parcel.readString();
		urlToken = parcel.readString();
		scope = parcel.readString();
		urlRedirection = parcel.readString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(clientId);
		parcel.writeString(clientSecret);
		parcel.writeString(urlAuth);
		parcel.writeString(urlToken);
		parcel.writeString(scope);
		parcel.writeString(urlRedirection);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
