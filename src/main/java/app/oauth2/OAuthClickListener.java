/*
 * Click listener bound to one OAuth activity at construction, where each click passes that
 * activity to the static method a of WDOAuth2Manager$OAuthActivity.
 */
package app.oauth2;

import android.view.View;

import fr.pcsoft.wdjava.net.oauth2.WDOAuth2Manager$OAuthActivity;

public class OAuthClickListener implements View.OnClickListener {
    public final WDOAuth2Manager$OAuthActivity activity;

    public OAuthClickListener(WDOAuth2Manager$OAuthActivity oauthActivity) {
        activity = oauthActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        WDOAuth2Manager$OAuthActivity.a(activity);
    }
}
