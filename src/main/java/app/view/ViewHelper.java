package app.view;

import android.content.Context;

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
}
