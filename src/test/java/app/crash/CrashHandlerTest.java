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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.ShareConfirmClickListener;
import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;

import fr.pcsoft.wdjava.core.erreur.report.WDErrorReportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * An uncaught exception in the started app reaches the crash handler installed at start: the
 * report is shown, a tap on it opens the report screen, and OK with "share" checked starts the
 * share intent.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

	@After
	public void fermer() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void crashShowsTheReportAndShareStartsItsIntent() {
		assertSame(CrashHandler.instance, Thread.getDefaultUncaughtExceptionHandler());
		Activity activity = Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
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
			TextView message = d.findViewById(android.R.id.message);
			message.measure(0, 0);
			message.layout(0, 0, message.getMeasuredWidth(), message.getMeasuredHeight());
			long t = SystemClock.uptimeMillis();
			message.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 5, 0));
			message.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 30, 5, 0));
			((CheckBox) ((LinearLayout) shadowOf((AlertDialog) d).getView()).getChildAt(0)).setChecked(true);
			((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
				new RuntimeException(new IllegalStateException("list lost")));

		assertTrue(vu[0], vu[0].contains("java.lang.IllegalStateException") && vu[0].contains("list lost"));
		Intent lance = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, lance.getAction());
		assertEquals(ShareConfirmClickListener.shareKeys[2], ((Intent) lance.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		// the report screen, opened by the tap before
		assertEquals(WDErrorReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
