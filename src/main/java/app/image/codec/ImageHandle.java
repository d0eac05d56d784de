/*
 * Empty marker type for image objects. BitmapImage implements it, and BitmapImage.copy returns it.
 */
package app.image.codec;

public interface ImageHandle {
}
