/*
 * Forwards each window-open notification to the dispatcher's handler as a WindowOpenedTask
 * carrying this relay and the window, and ignores close notifications.
 */
package app.runtime;

import app.calendar.labels.MessageDispatcher;
import app.ui.window.Event;
import app.ui.window.WindowListener;

public class WindowEventRelay implements WindowListener {
    public final NotificationTask owner;

    public WindowEventRelay(NotificationTask owner) {
        this.owner = owner;
    }

    @Override
    public void onWindowOpened(Event event) {
        MessageDispatcher.getHandler().post(new WindowOpenedTask(this, event));
    }

    @Override
    public void onWindowClosed(Event event) {
    }
}
