/*
 * Unchecked exception whose detail string AuthorizationTask can return as the activity result.
 */
package app.oauth2;

public final class OAuth2Error extends RuntimeException {
    public String detail;
}
