package app.calendar.labels;

import android.content.DialogInterface;
import android.os.Message;

public final class DismissIdListener implements DialogInterface.OnDismissListener {

    /**
     * The associated identifiers
     */
    public final int[] dismissIds;

    /**
     * Creates a new listener instance.
     */
    public DismissIdListener(int[] dismissIds) {
        super();
        this.dismissIds = dismissIds;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Sends the dialog closure event to the queue.
        Message msg = Message.obtain(MessageDispatcher.getHandler(), dismissIds[0]);
        msg.sendToTarget();
    }
}
