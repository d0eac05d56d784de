/*
 * Click listener that only closes its dialog, for buttons that record no result.
 */
package app.dialog;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(WDMsgBoxManagerImpl manager) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
