package app.notification;

/**
 * Access marker of WDNotificationFormatCreator's constructor: it carries nothing, callers pass null.
 */
public final class NotificationFormatAccess {
	private NotificationFormatAccess() {
	}
}
