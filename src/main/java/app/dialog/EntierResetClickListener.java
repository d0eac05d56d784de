/*
 * When clicked, writes 0 into the wrapped WDEntier4 and then closes the dialog, giving the caller
 * a fixed zero result to read.
 */
package app.dialog;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

public class EntierResetClickListener implements DialogInterface.OnClickListener {
   /**
    * Written in onClick and read by whoever holds the same WDEntier4 after the dialog closes.
    */
   public final WDEntier4 entier;

   public EntierResetClickListener(WDMsgBoxManagerImpl manager, WDEntier4 entier) {
      this.entier = entier;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.entier.setValeur(0);
      dialog.dismiss();
   }
}
