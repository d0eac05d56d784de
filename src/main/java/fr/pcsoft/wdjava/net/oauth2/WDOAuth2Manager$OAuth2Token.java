package fr.pcsoft.wdjava.net.oauth2;

import android.os.Parcel;
import android.os.Parcelable;

import app.oauth2.OAuth2TokenCreator;

/**
 * The token an OAuth2 authorization ends with (the AuthToken type of generated code): the
 * server's answer as received. The authorization screen returns it in its result intent,
 * hence parcelable.
 */
public class WDOAuth2Manager$OAuth2Token implements Parcelable {

	public static final Parcelable.Creator CREATOR = new OAuth2TokenCreator();

	public final String reponseServeur;

	public WDOAuth2Manager$OAuth2Token(String reponseServeur) {
		this.reponseServeur = reponseServeur;
	}

	public WDOAuth2Manager$OAuth2Token(Parcel parcel) {
		reponseServeur = parcel.readString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(reponseServeur);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
