package app.ui.window;

import app.exceptions.CloseException;

/**
 * A window of the application as the runtime handles it (events run for it, touches reach it).
 */
public interface Event {

	/** True while the window lets no touch event through. */
	boolean isBloqueTouchEvent();

	/** Lets touch events through to the window or holds them back (e.g. during a modal wait). */
	void setBloqueTouchEvent(boolean blocked);

	/** True while the window is open. */
	boolean estOuverte();

	/**
	 * Closes the window. byRuntime: the runtime closes it (AppRuntime.closeWindowsExcept), not the
	 * user; option: passed on from the runtime's caller; returnValue: the value the window gives
	 * back (null: none).
	 *
	 * @throws CloseException when the window refuses to close
	 */
	void ferme(boolean byRuntime, boolean option, Object returnValue) throws CloseException;

	/** The window's name. */
	String getNomFenetre();

	/** True once the window's interface has been created. */
	boolean isFenetreCree();

	/** The window's title. */
	String getTitreFenetre();

	/** The value the window gave back when it closed (ferme), null when none. */
	Object getValeurRenvoyee();

	/** The listener is told from now on when the window opens and closes. */
	void ajouterEcouteurFenetre(WindowListener listener);

	/** The listener is no longer told. */
	void supprimerEcouteurFenetre(WindowListener listener);

	/** Gives the focus to the window's control of this index (-1: no control has it). */
	void setIndiceChampCourant(int indice);
}
