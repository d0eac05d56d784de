package app.notification;

/**
 * Access marker of WDNotificationCategorieCreator's constructor: it carries nothing, callers pass null.
 */
public final class NotificationCategorieAccess {
	private NotificationCategorieAccess() {
	}
}
