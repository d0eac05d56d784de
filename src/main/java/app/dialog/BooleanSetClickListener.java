/*
 * Sets the wrapped WDBooleen to true and closes the dialog when the button this listener is
 * attached to is clicked.
 */
package app.dialog;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

public class BooleanSetClickListener implements DialogInterface.OnClickListener {
   /**
    * Shared with the code that created the listener, which reads it after the dialog closes to see
    * whether this button was chosen.
    */
   public final WDBooleen booleen;

   public BooleanSetClickListener(WDMsgBoxManagerImpl manager, WDBooleen booleen) {
      this.booleen = booleen;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // The value is written before dismiss, so anything reacting to the dismissal already sees
      // true.
      this.booleen.setValeur(true);
      dialog.dismiss();
   }
}
