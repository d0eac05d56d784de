package app.notification;

/**
 * Access marker of WDNotificationCreator's constructor: it carries nothing, callers pass null.
 */
public final class NotificationAccess {
	private NotificationAccess() {
	}
}
