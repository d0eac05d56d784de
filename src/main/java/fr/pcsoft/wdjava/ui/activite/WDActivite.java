package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import app.activity.ActivityHost;
import app.activity.ActivityLifecycleDispatcher;
import app.runtime.AndroidAppRuntime;
import app.ui.window.Event;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * The activity that shows a window (each generated window has its WDActiviteFenetre). Android's
 * callbacks run the Activity's own part, then go to ActivityLifecycleDispatcher, which relays
 * them to the window; the host methods are the activity's side of each step.
 */
public abstract class WDActivite extends Activity implements ActivityHost {

	private boolean pret;
	private boolean finishing;
	private boolean relaisMemoire;

	@Override
	public abstract WDFenetre getFenetre();

	/** The window shown. */
	public Event e() {
		return getFenetre();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityLifecycleDispatcher.onCreate(this, savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleDispatcher.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityLifecycleDispatcher.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityLifecycleDispatcher.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleDispatcher.onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityLifecycleDispatcher.onDestroy(this);
	}

	@Override
	public void onLowMemory() {
		if (relaisMemoire) {
			super.onLowMemory();
			return;
		}
		relaisMemoire = true;
		try {
			ActivityLifecycleDispatcher.onLowMemory(this);
		} finally {
			relaisMemoire = false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ActivityLifecycleDispatcher.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		ActivityLifecycleDispatcher.onNewIntent(this, intent);
	}

	/** The answer to a permission request goes to the runtime, which waits for it. */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		AndroidAppRuntime.broadcastPermissionsResult(this, requestCode, permissions, grantResults);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ActivityLifecycleDispatcher.onConfigurationChanged(this, newConfig);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return ActivityLifecycleDispatcher.onKeyDown(this, keyCode, event);
	}

	@Override
	public void onBackPressed() {
		ActivityLifecycleDispatcher.onKeyDown(this, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return ActivityLifecycleDispatcher.onCreateOptionsMenu(this, menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return ActivityLifecycleDispatcher.onPrepareOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return ActivityLifecycleDispatcher.onOptionsItemSelected(this, item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		ActivityLifecycleDispatcher.onSaveInstanceState(this, outState);
	}

	// The activity's side of each step.

	@Override
	public void restoreState(Bundle savedInstanceState) {
		pret = false;
	}

	@Override
	public void start() {
		finishing = false;
	}

	@Override
	public void resume() {
		pret = true;
	}

	@Override
	public void pause() {
		finishing = isFinishing();
	}

	@Override
	public void stop() {
		pret = false;
	}

	@Override
	public void destroy() {
		pret = false;
	}

	@Override
	public void prepare() {
		pret = false;
	}

	@Override
	public void reset() {
		recreate();
	}

	@Override
	public boolean isReady() {
		return pret;
	}

	@Override
	public void setFinishing(boolean isFinishing) {
		finishing = isFinishing;
	}

	/** A destroy for a configuration change leaves the window open. */
	@Override
	public boolean canClose() {
		return isChangingConfigurations() || finishing && !getFenetre().estOuverte();
	}

	@Override
	public void showWindow() {
		getWindow().getDecorView().setVisibility(android.view.View.VISIBLE);
	}

	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void applyConfiguration(Configuration newConfig) {
		getWindow().getDecorView().requestLayout();
	}

	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean createMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean prepareMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean selectMenuItem(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void saveState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
