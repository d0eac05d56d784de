/*
 * Interface with no members, used only as a type marker.
 */
package ui.token.text;

public interface TokenTextMarker {
}
