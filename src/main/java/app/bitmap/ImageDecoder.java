package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;

import app.detect.FileUtil;
import app.runtime.AndroidAppRuntime;

import java.io.InputStream;

/** Decodes images from streams and files with the given options, and tells the device of the images the runtime saves. */
public class ImageDecoder {

	private static final ImageDecoder INSTANCE = new ImageDecoder();

	public static ImageDecoder getInstance() {
		return INSTANCE;
	}

	/** The image read from the stream, scaled as the options say; null when the stream holds no image. */
	public static Bitmap decode(InputStream stream, ImageOptions options) {
		return scale(BitmapFactory.decodeStream(stream, null, factoryOptions(options)), options);
	}

	/** The image of the file at this path (a runtime path), scaled as the options say; null when there is none. */
	public static Bitmap decode(String path, ImageOptions options, Context context) {
		return scale(BitmapFactory.decodeFile(FileUtil.resolveFile(path).getPath(), factoryOptions(options)), options);
	}

	private static BitmapFactory.Options factoryOptions(ImageOptions options) {
		BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
		if (options.config != null) {
			factoryOptions.inPreferredConfig = options.config;
		}
		return factoryOptions;
	}

	private static Bitmap scale(Bitmap bitmap, ImageOptions options) {
		if (bitmap == null || !options.resize) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, options.targetWidth, options.targetHeight, true);
	}

	/** A file the runtime has just written: the device's media store is told of it (type 1: an image). */
	public void registerFile(String path, int type, int flags) {
		MediaScannerConnection.scanFile(AndroidAppRuntime.instance.context, new String[] {path}, null, null);
	}
}
