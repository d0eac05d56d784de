/*
 * Interface for creating image buffers, surfaces and effects, and for switching the engine on or
 * off.
 */
package app.image.codec;

public interface ImageEngine {
   ImageBuffer createBuffer(int width, int height);

   ImageTag createEffect(double value, ImageTransform transform, ImageFilter filter, ImageMask mask, float factor);

   ImageBuffer createSurface(int width, int height);

   void setEnabled(boolean enabled);
}
