package app.bitmap;

import android.graphics.Bitmap;

/** How an image is decoded: the pixel format, and the size it is scaled to when resize is set. */
public class ImageOptions {
	public boolean useDefaults;
	public boolean resize;
	public int targetWidth;
	public int targetHeight;
	public Bitmap.Config config;
}
