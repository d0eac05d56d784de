/*
 * Interface extending TokenElement without adding any members.
 */
package ui.token;

public interface TokenHolder extends TokenElement {
}
