package app.notification;

/**
 * Access marker of WDNotificationActionCreator's constructor: it carries nothing, callers pass null.
 */
public final class NotificationActionAccess {
	private NotificationActionAccess() {
	}
}
