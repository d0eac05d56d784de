package app.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

import app.runtime.AndroidAppRuntime;
import app.ui.font.FontSpec;

/** Reaches what ships inside the application: its assets and its resource identifiers. */
public final class AssetLoader {

	private AssetLoader() {
	}

	/** Opens the asset at this path, or gives null when the application has no such asset. */
	public static InputStream openAsset(String path) {
		try {
			return AndroidAppRuntime.instance.getAssetManager().open(path);
		} catch (IOException e) {
			return null;
		}
	}

	/** The font shipped as the asset fonts/FAMILY.ttf, or null when the application has none. */
	public static FontSpec load(String family, int style, boolean system) {
		String path = "fonts/" + family + ".ttf";
		InputStream in = openAsset(path);
		if (in == null) {
			return null;
		}
		try {
			in.close();
		} catch (IOException e) {
			return null;
		}
		return new FontSpec(family, path, style);
	}

	/**
	 * The image a control names by its path: the asset images/NAME, NAME being the path's file name
	 * (its folder and its "?…" options dropped); null when the path is empty or no such image ships.
	 */
	public static Drawable loadImage(String path) {
		String name = path.substring(Math.max(path.lastIndexOf('\\'), path.lastIndexOf('/')) + 1);
		int options = name.indexOf('?');
		if (options >= 0) {
			name = name.substring(0, options);
		}
		if (name.isEmpty()) {
			return null;
		}
		try (InputStream in = openAsset("images/" + name)) {
			Bitmap bitmap = in != null ? BitmapFactory.decodeStream(in) : null;
			return bitmap != null ? new BitmapDrawable(AndroidAppRuntime.instance.context.getResources(), bitmap) : null;
		} catch (IOException e) {
			return null;
		}
	}

	/** The identifier of the application's layout resource of this name (0 if none). */
	public static int getLayoutId(String name) {
		return getIdentifier(name, "layout");
	}

	/** The identifier of the application's view id resource of this name (0 if none). */
	public static int getViewId(String name) {
		return getIdentifier(name, "id");
	}

	private static int getIdentifier(String name, String type) {
		Context context = AndroidAppRuntime.instance.context;
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
