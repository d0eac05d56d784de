/*
 * OAuth2 error type that passes its message to BridgeFault.
 */
package app.oauth2;

import app.text.errors.BridgeFault;

public final class OAuth2Exception extends BridgeFault {
    public OAuth2Exception(String str) {
        super(str);
    }
}
