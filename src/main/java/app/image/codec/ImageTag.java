/*
 * Empty marker type with no members, used as the result type of ImageEngine.createEffect.
 */
package app.image.codec;

public interface ImageTag {
}
