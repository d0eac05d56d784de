/*
 * Button listener that stores 1 in a shared WDEntier4 and closes the dialog, so the dialog's
 * creator can see which button was pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

public class SetValueOneClickListener implements DialogInterface.OnClickListener {

	public final WDEntier4 value;

	public SetValueOneClickListener(WDMsgBoxManagerImpl manager, WDEntier4 value) {
		this.value = value;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.value.setValeur(1);
		dialog.dismiss();
	}
}
