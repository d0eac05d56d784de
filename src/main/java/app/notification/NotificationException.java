/*
 * The failure type NotificationHelper throws, carrying only a message through BridgeFault.
 */
package app.notification;

import app.text.errors.BridgeFault;

public class NotificationException extends BridgeFault {

  public NotificationException(final String message) {
    super(message);
  }

}
