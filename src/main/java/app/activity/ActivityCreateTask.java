/*
 * Carries a window, its host and the saved-state bundle so ActivityLifecycleDispatcher.onCreate
 * can post the window's create callback as a task.
 */
package app.activity;

import android.os.Bundle;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Appel différé d'onCreate de la fenêtre
 */
public final class ActivityCreateTask implements Runnable
{
	public final WDFenetre window;

	public final ActivityHost host;

	public final Bundle savedInstanceState;

	public ActivityCreateTask(WDFenetre fenetre, ActivityHost host, Bundle savedInstanceState)
	{
		this.window = fenetre;
		this.host = host;
		this.savedInstanceState = savedInstanceState;
	}

	@Override
	public void run()
	{
		// The activity is read from the host when run executes, not captured when the task is
		// built.
		window.activity_onCreate(host.getActivity(), savedInstanceState);
	}
}
