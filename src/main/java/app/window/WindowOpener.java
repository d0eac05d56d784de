package app.window;

import app.ui.window.Event;
import app.ui.window.WindowOpenMode;

import fr.pcsoft.wdjava.core.WDObjet;

import platform.resources.messages.context.ContextHolder;

/**
 * Opens a window for the generated code (WindowLauncher.openWindow): the window given (the
 * project's window object, or its name) is opened by the current project with its parameters.
 */
public final class WindowOpener {

	private WindowOpener() {
	}

	public static void ouvrirFenetre(WDObjet fenetre, WindowOpenMode mode, WDObjet[] parametres) {
		Event window = fenetre.checkType(Event.class);
		String nom = window != null ? window.getNomFenetre() : fenetre.getString();
		ContextHolder.getContexte().q().ouvre(mode, nom, parametres != null ? parametres : new WDObjet[0]);
	}
}
