package app.ui.window;

import android.app.Activity;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Gives a window's activity the theme its window asks for: light or dark, with an action bar. */
public final class WindowStyler {

	private WindowStyler() {
	}

	public static void apply(Activity activity, WDFenetre fenetre) {
		activity.setTheme(fenetre.isThemeDark() ? android.R.style.Theme_Material : android.R.style.Theme_Material_Light_DarkActionBar);
	}
}
