/*
 * Runnable that, when run, asks the host for its window and activity and calls the window's resume
 * callback with that activity.
 */
package app.activity;

/**
 * Appel différé d'onResume de la fenêtre
 */
public final class ActivityResumeTask implements Runnable
{
	public final ActivityHost host;

	public ActivityResumeTask(ActivityHost host)
	{
		this.host = host;
	}

	@Override
	public void run()
	{
		host.getFenetre().activity_onResume(host.getActivity());
	}
}
