/*
 * Button listener that sets a shared WDBooleen to false and closes the dialog, so the code that
 * built the dialog can read the answer from that holder.
 */
package app.dialog;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

public class SetBooleanFalseClickListener implements DialogInterface.OnClickListener {
    public final WDBooleen value;

    public SetBooleanFalseClickListener(WDMsgBoxManagerImpl manager, WDBooleen value) {
        this.value = value;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.value.setValeur(false);
        dialog.dismiss();
    }
}
