package app.dialog;

import android.content.DialogInterface;

import app.mobile.runtime.core.ResultCallback;
import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

public class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final ResultCallback listener;

    public CancelCallbackListener(WDMsgBoxManagerImpl manager, ResultCallback listener) {
        this.listener = listener;
    }

    public void onCancel(DialogInterface dialog) {
        this.listener.onResult(Boolean.FALSE);
    }
}
