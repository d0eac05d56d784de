// Stand-in for the Android support library's NotificationManagerCompat (not on the registries reached here).
package a.b.g.a;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Stand-in for the support library's NotificationManagerCompat, under the short name the runtime
 * uses: b is the platform NotificationManager, a(id, notification) posts the notification.
 */
public class k0 {
	public final NotificationManager b;

	public k0(Context context) {
		b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Posts the notification under this id. */
	public void a(int id, Notification notification) {
		b.notify(id, notification);
	}
}
