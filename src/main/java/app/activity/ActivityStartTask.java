/*
 * Runnable whose run calls the window's start callback, using the window captured at construction
 * rather than one fetched from the host.
 */
package app.activity;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Appel différé d'onStart() de la fenêtre
 */
public final class ActivityStartTask implements Runnable
{
	public final WDFenetre window;

	public final ActivityHost host;

	public ActivityStartTask(WDFenetre fenetre, ActivityHost host)
	{
		this.window = fenetre;
		this.host = host;
	}

	@Override
	public void run()
	{
		window.activity_onStart();
	}
}
