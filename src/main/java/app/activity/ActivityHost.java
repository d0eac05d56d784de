/*
 * Contract that ActivityLifecycleDispatcher calls on the activity side: each Android callback has
 * a matching host method, and getActivity and getFenetre give the dispatcher the Android activity
 * and the window it forwards to.
 */
package app.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public interface ActivityHost
{
	void resume();

	void prepare();

	void handleActivityResult(int requestCode, int resultCode, android.content.Intent intent);

	void onLowMemory();

	Activity getActivity();

	void setIntent(android.content.Intent intent);

	void destroy();

	/**
	 * When this returns false, onDestroy closes the window if it is still open before stopping the
	 * host.
	 */
	boolean canClose();

	void applyConfiguration(Configuration newConfig);

	void reset();

	void restoreState(android.os.Bundle savedInstanceState);

	boolean handleKey(int keyCode, KeyEvent event);

	void start();

	void pause();

	WDFenetre getFenetre();

	boolean createMenu(Menu menu);

	boolean selectMenuItem(MenuItem item);

	void saveState(Bundle outState);

	boolean prepareMenu(Menu menu);

	void stop();

	void setFinishing(boolean isFinishing);

	/**
	 * When false, onStart posts an ActivityStartTask for the window; when true, onStart only calls
	 * setFinishing(false).
	 */
	boolean isReady();

	void showWindow();
}
