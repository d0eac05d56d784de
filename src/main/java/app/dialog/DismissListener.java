/*
 * Runs when a message box closes: it hands the manager and the dialog's context to
 * WDMsgBoxManagerImpl.afficherSuivant and, when asked to, posts a message to the dispatcher's
 * handler.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;

import app.calendar.labels.MessageDispatcher;
import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

public class DismissListener implements DialogInterface.OnDismissListener {
    public final Dialog dialog;
    public final int[] messageArgs;
    public final WDMsgBoxManagerImpl manager;
    public final boolean notifyHandler;

    public DismissListener(WDMsgBoxManagerImpl manager, Dialog dialog, boolean notifyHandler, int[] messageArgs) {
        this.manager = manager;
        this.dialog = dialog;
        this.notifyHandler = notifyHandler;
        this.messageArgs = messageArgs;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        WDMsgBoxManagerImpl.afficherSuivant(manager, dialog.getContext());
        // Only messageArgs[0] is read, as the message's what code, so the array must be non-empty
        // whenever notifyHandler is true.
        if(this.notifyHandler) {
            Message.obtain(MessageDispatcher.getHandler(),this.messageArgs[0]).sendToTarget();
        }
    }
}
