package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.activity.ActivityHolder;
import app.dialog.ShareConfirmClickListener;
import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.application.WDAndroidApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** An uncaught exception reaches the crash handler installed at start: the report is shown, and OK with "share" checked starts the share intent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class CrashHandlerTest {

	@After
	public void fermer() {
		ActivityHolder.currentActivity = null;
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void crashShowsTheReportAndShareStartsItsIntent() {
		assertSame(CrashHandler.instance, Thread.getDefaultUncaughtExceptionHandler());
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityHolder.currentActivity = activity;
		Intent partage = new Intent(ShareConfirmClickListener.shareKeys[2]).setType(ShareConfirmClickListener.shareKeys[4]);
		ResolveInfo appli = new ResolveInfo();
		appli.activityInfo = new ActivityInfo();
		appli.activityInfo.packageName = "mail.app";
		appli.activityInfo.name = "mail.app.Send";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(partage, appli);

		String[] vu = new String[1];
		new Handler(Looper.getMainLooper()).post(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			vu[0] = shadowOf((AlertDialog) d).getMessage().toString();
			((CheckBox) ((LinearLayout) shadowOf((AlertDialog) d).getView()).getChildAt(0)).setChecked(true);
			((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
				new RuntimeException(new IllegalStateException("list lost")));

		assertTrue(vu[0], vu[0].contains("java.lang.IllegalStateException") && vu[0].contains("list lost"));
		Intent lance = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, lance.getAction());
		assertEquals(ShareConfirmClickListener.shareKeys[2], ((Intent) lance.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}
}
