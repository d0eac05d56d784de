/*
 * Turns the cancelling of a dialog into a false result, so a caller waiting on a Boolean callback
 * learns that the dialog closed without a choice.
 */
package app.dialog;

import android.content.DialogInterface;

import app.text.Callback;
import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

public class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final Callback<Boolean> listener;

    public CancelCallbackListener(WDMsgBoxManagerImpl manager, Callback<Boolean> listener) {
        this.listener = listener;
    }

    public void onCancel(DialogInterface dialog) {
        this.listener.onResult(Boolean.FALSE);
    }
}
