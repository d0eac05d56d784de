package app.runtime;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/** The application's own content addresses: content URIs under the application's package. */
public class AppInfoProvider {

	public final Context context;

	public AppInfoProvider(Context context) {
		this.context = context;
	}

	/** The content URI of the given path under the application's authority (its package name). */
	public Uri getUri(String path) {
		return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(context.getPackageName()).appendPath(path).build();
	}
}
