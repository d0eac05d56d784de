package fr.pcsoft.wdjava.net.oauth2;

import android.os.Parcel;
import android.os.Parcelable;

import app.calendar.labels.StringUtils;
import app.oauth2.OAuth2PropertyMap;
import app.oauth2.OAuth2TokenCreator;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * The token an OAuth2 authorization ends with (the AuthToken type of generated code): the
 * server's answer as received. The authorization screen returns it in its result intent,
 * hence parcelable. Its properties (OAuth2PropertyMap): Valide, whether it holds an answer;
 * ReponseServeur, the answer; Valeur, its value, the answer as received (the names a value would
 * be read under in the answer are hidden strings of AuthorizationTask, left blank).
 */
public class WDOAuth2Manager$OAuth2Token extends WDObjet implements Parcelable {

	public static final Parcelable.Creator CREATOR = new OAuth2TokenCreator();

	public final String reponseServeur;

	public WDOAuth2Manager$OAuth2Token(String reponseServeur) {
		this.reponseServeur = reponseServeur;
	}

	public WDOAuth2Manager$OAuth2Token(Parcel parcel) {
		reponseServeur = parcel.readString();
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		switch (OAuth2PropertyMap.propertyIndex[propriete.ordinal()]) {
		case 1:
			return new WDBooleen(!StringUtils.isEmpty(reponseServeur));
		case 2:
		case 3:
			return new WDChaine(reponseServeur);
		default:
			return super.getProp(propriete);
		}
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
