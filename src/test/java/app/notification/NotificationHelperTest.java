package app.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.application.WDAndroidApp;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.notification.WDNotificationAction;
import fr.pcsoft.wdjava.notification.WDNotificationCategorie;
import fr.pcsoft.wdjava.notification.WDNotificationFormat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/** A notification with an action, a category and a format is posted on its category's channel, and cancelled when the runtime ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class NotificationHelperTest {

	@After
	public void tearDown() {
		if (AndroidAppRuntime.instance != null) {
			AndroidAppRuntime.instance.releaseAll();
			AndroidAppRuntime.instance = null;
		}
	}

	@Test
	public void postsNotificationWithAction() {
		WDNotification n = new WDNotification();
		n.id = 7;
		n.title = "Groceries";
		n.text = "3 tasks left";
		n.categorie = new WDNotificationCategorie();
		n.categorie.id = "tasks";
		n.categorie.name = "Tasks";
		n.format = new WDNotificationFormat();
		n.format.bigText = "Milk, eggs, bread";
		WDNotificationAction done = new WDNotificationAction();
		done.caption = "Done";
		done.action = "com.ixririx.makhlouf.to_do_list.DONE";
		n.actions.add(done);

		NotificationHelper.show(n);

		NotificationManager nm = (NotificationManager) AndroidAppRuntime.instance.context.getSystemService(Context.NOTIFICATION_SERVICE);
		ShadowNotificationManager shadow = shadowOf(nm);
		Notification posted = shadow.getNotification(7);
		assertEquals("tasks", posted.getChannelId());
		assertEquals("Groceries", posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Milk, eggs, bread", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		assertEquals(1, posted.actions.length);
		assertEquals("Done", posted.actions[0].title.toString());
		assertEquals("com.ixririx.makhlouf.to_do_list.DONE", shadowOf(posted.actions[0].actionIntent).getSavedIntent().getAction());

		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
		assertEquals(0, shadow.size());
	}
}
