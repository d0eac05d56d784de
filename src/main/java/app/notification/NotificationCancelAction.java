/*
 * A runtime Command whose release calls NotificationHelper.cancelAll; NotificationHelper registers
 * one when its class loads.
 */
package app.notification;

import app.runtime.Command;

public final class NotificationCancelAction extends Command {

  @Override
  public void release() {
    NotificationHelper.cancelAll();
  }

}
