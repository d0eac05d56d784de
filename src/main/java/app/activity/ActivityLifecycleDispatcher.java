/*
 * Static entry points that an activity calls from its Android callbacks, each taking the
 * ActivityHost that wraps it. Most handlers let the host react first and then forward to the
 * host's WDFenetre, while create, start and resume wrap the window's callback in a task object
 * passed to ContextHolder.post instead of calling it inline. onStart, onResume and the started
 * branch of onCreate record the host's activity in ActivityHolder.currentActivity, which these
 * handlers share along with resumePending and the AndroidAppRuntime singleton. The host's
 * finishing flag is set by onPause and cleared by onStart when the host is ready.
 */
package app.activity;

import platform.resources.messages.context.ContextHolder;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import common.text.StringDecoder;

import app.view.ViewHelper;
import app.features.FeatureFlag;
import app.calendar.labels.DeviceHelper;
import app.runtime.ActionType;
import app.runtime.AndroidAppRuntime;
import app.runtime.AppRuntime;
import app.ui.window.Event;
import app.ui.window.WindowStyler;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Relaie le cycle de vie de l'activité vers la fenêtre
 */
public class ActivityLifecycleDispatcher
{
	/**
	 * Built when the class loads by passing the masked literal through toCharArray and decode;
	 * onCreate probes for it with Class.forName to choose between the indeterminate and the plain
	 * progress feature.
	 */
	public final static String lookupClassName=decode(toCharArray(""));
	/**
	 * Set to true by every onResume call, whatever the runtime state; nothing in this class resets
	 * it.
	 */
	public static boolean resumePending = false;

	/**
	 * Order: the host handles the result, then the window, then the runtime broadcasts it with the
	 * host's activity.
	 */
	public static final void onActivityResult(final ActivityHost activity,
			final int requestCode, final int resultCode,
			final android.content.Intent intent)
	{
		activity.handleActivityResult(requestCode, resultCode, intent);
		
		WDFenetre fenetre = activity.getFenetre();
		fenetre.activity_onActivityResult(requestCode, resultCode, intent);
		AndroidAppRuntime.instance.sendActionBroadcast(activity.getActivity(), requestCode, resultCode, intent);
	}

	public static final void onLowMemory(final ActivityHost activity)
	{
		// Runtime listeners are notified before the host and the window get the low-memory signal.
		AndroidAppRuntime.instance.notifyListeners();

		activity.onLowMemory();

		WDFenetre fenetre = activity.getFenetre();
		fenetre.activity_onLowMemory();
	}

	public static final void onStart(final ActivityHost activity)
	{
		activity.start();
		ActivityHolder.currentActivity = activity.getActivity();

		WDFenetre fenetre = activity.getFenetre();

		// A host that is not ready gets the window's start callback posted as an
		// ActivityStartTask; a ready host only has its finishing flag cleared, and no start task
		// is queued.
		if (!activity.isReady())
		{
			ContextHolder.post(new ActivityStartTask(fenetre, activity));
		}
		else
		{
			activity.setFinishing(false);
		}
	}

	public static final void onResume(final ActivityHost activity)
	{
		AppRuntime app = AndroidAppRuntime.instance;
		// Only while the runtime is not closed: a stopping runtime is moved to STOPPED, and, when
		// a window exists, the project and then the window each run appelPCode(220).
		if (!app.isClosed())
		{
			if (app.isStopping())
			{
				app.setRunState(ActionType.STOPPED);
			}

			WDFenetre fenetre = activity.getFenetre();
			// The only null check on the window in the resume path; the posted ActivityResumeTask
			// fetches the window again without one.
			if (fenetre != null)
			{
				fenetre.getProjet().appelPCode(220);
				fenetre.appelPCode(220);
			}
		}

		resumePending = true;

		activity.resume();
		ActivityHolder.currentActivity = activity.getActivity();
		// The window's resume callback runs from the posted ActivityResumeTask, which reads the
		// window and activity from the host when it runs.
		ContextHolder.post(new ActivityResumeTask(activity));
	}

	public static final void onCreate(final ActivityHost activity, final android.os.Bundle savedInstanceState)
	{
		// State is restored on the host before the runtime check, so it happens even when the
		// activity is finished right away.
		activity.restoreState(savedInstanceState);

		AndroidAppRuntime app = AndroidAppRuntime.instance;
		// If the runtime has not started, the app is brought to the front and this activity
		// finishes with no styling and no posted create task.
		if (!app.isStarted())
		{
			app.bringToFront();
			activity.getActivity().finish();
		}
		else
		{
			// On a démarré l'application
			ActivityHolder.currentActivity = activity.getActivity();

			// Android accepts requestFeature only before content is added to the window, so all
			// feature requests are made here in onCreate.
			Window fen_window = activity.getActivity().getWindow();
			WDFenetre fenetre = activity.getFenetre();

			WindowStyler.apply(activity.getActivity(), fenetre);

			boolean showTitle = fenetre.isAvecBarreDeTitre();
			// The title bar is dropped for every non-maximised window, and for a maximised one
			// whose title bar is off.
			if (!fenetre.isMaximisee() || !showTitle)
			{
				// Pas de titre si demandé
				fen_window.requestFeature(Window.FEATURE_NO_TITLE);
			}

			// Non-maximised windows leave full-screen mode; maximised ones go full-screen when
			// they have no system bar, or with system-bar mode 2 and the runtime's resource flag
			// get a translucent status bar.
			if (!fenetre.isMaximisee())
			{
				ViewHelper.getInstance().setFullScreen(activity.getActivity(), false);
			}
			else
			{
				if (!fenetre.isAvecBarreSysteme())
				{
					fen_window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				}
				else
				{
					// Barre système translucide
					if (fenetre.getModeBarreSysteme() == 2 && AndroidAppRuntime.instance.hasResourceFlag())
					{
						fen_window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					}
				}

				// Barre d'action et son style
				boolean avecActionBarExt = fenetre.isAvecActionBarExt();
				if (avecActionBarExt)
				{
					fen_window.requestFeature(Window.FEATURE_ACTION_BAR);
					// Mode 1 falls through to case 2 and requests the overlay only when the
					// ACTION_BAR_OVERLAY SDK check passes; mode 2 always requests it; other modes
					// add nothing.
					switch (fenetre.getModeActionBar())
					{
						case 1 :
							if (!DeviceHelper.isSdkAtLeast(FeatureFlag.ACTION_BAR_OVERLAY))
							{
								break;
							}
						case 2 :
							fen_window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
						default :
							break;
					}
				}

				if (showTitle)
				{
					// Progress features are requested only with a title and either no extended
					// action bar or a window that is not Material Design.
					if (!avecActionBarExt || !fenetre.isMaterialDesign())
					{
						try
						{
							// If lookupClassName loads, indeterminate progress is requested; if it
							// does not, plain progress is requested, but only without the extended
							// action bar.
							Class.forName(lookupClassName);
							fen_window.requestFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
						}
						catch (ClassNotFoundException e)
						{
							if (!avecActionBarExt)
							{
								fen_window.requestFeature(Window.FEATURE_PROGRESS);
							}
						}
					}
				}
			}

			// When the SDK check passes, hardware acceleration is set both on the WDFenetre and
			// through the Android window flag.
			if (DeviceHelper.isSdkAtLeast(FeatureFlag.HARDWARE_ACCELERATION))
			{
				fenetre.setHardwareAccelerated();
				fen_window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			}

			// The soft keyboard starts hidden and neither resizes nor pans the layout.
			fen_window.setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING|
					WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

			// Posted last, once the Android window is configured, with the same bundle the host
			// already restored.
			ContextHolder.post(new ActivityCreateTask(fenetre, activity, savedInstanceState));
		}
	}

	public static final void onPause(final ActivityHost activity)
	{
		// The flag is set before host.pause; onStart clears it again for a ready host.
		activity.setFinishing(true);

		activity.pause();
	}

	public static final void onNewIntent(final ActivityHost activity, final android.content.Intent intent)
	{
		activity.setIntent(intent);

		WDFenetre fenetre = activity.getFenetre();
		fenetre.activity_onNewIntent(intent);
	}

	public static final void onConfigurationChanged(ActivityHost activity, Configuration newConfig)
	{
		activity.applyConfiguration(newConfig);

		activity.getFenetre().activity_OnConfigurationChanged(newConfig);
	}

	public static final boolean onKeyDown(ActivityHost activity, int keyCode, KeyEvent event)
	{
		// Back goes to the window alone and its result is returned; other keys go to the host
		// first, and reach traiterLettreAppel only if the host does not consume them.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return activity.getFenetre().activity_backPressed(event);
		}
		else if (activity.handleKey(keyCode, event))
		{
			return true;
		}
		return activity.getFenetre().traiterLettreAppel(event);
	}

	public static final boolean onCreateOptionsMenu(ActivityHost activity, Menu menu)
	{
		// The window sees the menu only when the host reports it created; the host's result is
		// returned unchanged.
		boolean created = activity.createMenu(menu);
		if (created)
		{
			WDFenetre fenetre = activity.getFenetre();
			fenetre.activity_onCreateOptionsMenu(menu);
		}
		return created;
	}

	public static final boolean onOptionsItemSelected(ActivityHost activity, MenuItem item)
	{
		// The reverse of onCreateOptionsMenu: the window handles the item only when the host did
		// not, and the host's result is still returned, so an item handled by the window reports
		// false.
		boolean handled = activity.selectMenuItem(item);
		if (!handled)
		{
			WDFenetre fenetre = activity.getFenetre();
			fenetre.activity_onOptionsItemSelected(item);
		}
		return handled;
	}

	public static final void onSaveInstanceState(ActivityHost activity, android.os.Bundle outState)
	{
		// The host saves first, then the window writes into the same bundle.
		activity.saveState(outState);

		WDFenetre fenetre = activity.getFenetre();
		fenetre.activity_onSaveInstanceState(outState);
	}

	public static final boolean onPrepareOptionsMenu(ActivityHost activity, Menu menu)
	{
		// Same gate as onCreateOptionsMenu, but the window's callback does not receive the menu.
		boolean prepared = activity.prepareMenu(menu);
		if (prepared)
		{
			WDFenetre fenetre = activity.getFenetre();
			fenetre.activity_onPrepareOptionsMenu();
		}
		return prepared;
	}

	public static final void onDestroy(ActivityHost activity)
	{
		// A host that cannot close has its window closed with ferme(false, false, null) if open;
		// stop and the window's destroy callback run in either case, with host.destroy kept last.
		if (!activity.canClose())
		{
			Event event = activity.getFenetre();
			if (event != null && event.estOuverte())
			{
				event.ferme(false, false, null);
			}
		}

		activity.stop();

		WDFenetre fenetre = activity.getFenetre();
		fenetre.activity_onDestroy();

		// Dernière opération du nettoyage
		activity.destroy();
	}

	public static final void onStop(final ActivityHost host)
	{
		// Unlike onDestroy, only the host is stopped here; the rest is handed to a posted
		// AppShutdownTask.
		host.stop();

		ContextHolder.post(new AppShutdownTask(host));
	}

	// Décode une chaîne masquée par XOR
	private static String decode(char[] v) {
		// Each char is XORed in place with a key picked by its index modulo 5, cycling through
		// five constants, before StringDecoder turns the array into a String.
		for (int i = 0, len = v.length; len > i; i++) {
			char c;
			switch (i % 5) {
				case 0:
					c = 127;
					break;
				case 1:
					c = 39;
					break;
				case 2:
					c = 67;
					break;
				case 3:
					c = 116;
					break;
				default:
					c = 23;
					break;
			}
			v[i] = (char) (v[i] ^ c);
		}
		return StringDecoder.decode(v);
	}

	private static char[] toCharArray(String s) {
		char[] v = s.toCharArray();
		// A one-char input is first XORed with the same constant decode uses at index positions 4,
		// 9 and so on; other lengths pass through as converted.
		if (v.length == 1)
			v[0] = (char) (v[0] ^ 23);
		return v;
	}
}
