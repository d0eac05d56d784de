/*
 * Closes the dialog when its button is clicked and changes no value.
 */
package app.dialog;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

public class DialogDismissListener implements DialogInterface.OnClickListener {
   public DialogDismissListener(WDMsgBoxManagerImpl manager) {
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
