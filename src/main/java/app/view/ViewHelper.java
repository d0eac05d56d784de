package app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;

import app.bitmap.ImageOptions;
import app.error.CodecException;

import java.io.File;

/** Platform helper of the runtime (one instance, getInstance()). */
public class ViewHelper {

	private static final ViewHelper INSTANCE = new ViewHelper();

	public static ViewHelper getInstance() {
		return INSTANCE;
	}

	/** The application's cache directory on the external storage, or null when that storage is not there. */
	public File resolveCacheDir(Context context) {
		return context.getExternalCacheDir();
	}

	/** Makes the view draw in a software layer of its own, for drawing the hardware canvas lacks. */
	public void configureLayer(View view) {
		view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/** Gives the view the layer type (View.LAYER_TYPE_…) with its paint; a type the view refuses is reported. */
	public void apply(View view, int layerType, Paint paint) throws CodecException {
		try {
			view.setLayerType(layerType, paint);
		} catch (IllegalArgumentException e) {
			throw new CodecException(e.getMessage());
		}
	}

	/** Shows the activity over the whole screen (no status bar), or gives the status bar back. */
	public void setFullScreen(Activity activity, boolean fullScreen) {
		if (fullScreen) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/** Gives the options the runtime's default decoding: full-colour pixels with alpha. */
	public void applyDefaults(ImageOptions options, boolean useDefaults) throws CodecException {
		if (useDefaults) {
			options.config = Bitmap.Config.ARGB_8888;
		}
	}
}
