package app.window;

import app.ui.window.WindowOpenMode;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import platform.resources.messages.context.ContextHolder;

/**
 * Opens a window for the generated code (WindowLauncher.openWindow): the window given (the
 * project's window object, or its name for the current project) is opened with its parameters.
 */
public final class WindowOpener {

	private WindowOpener() {
	}

	public static void ouvrirFenetre(WDObjet fenetre, WindowOpenMode mode, WDObjet[] parametres) {
		WDObjet[] valeurs = parametres != null ? parametres : new WDObjet[0];
		WDFenetre window = fenetre.checkType(WDFenetre.class);
		if (window != null) {
			window.ouvrir(valeurs);
		} else {
			ContextHolder.getContexte().q().ouvre(mode, fenetre.getString(), valeurs);
		}
	}
}
