/*
 * When clicked, stores a fixed int into the wrapped WDEntier4 and closes the dialog. One instance
 * per button lets each button report its own value.
 */
package app.dialog;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

public class EntierSetClickListener implements DialogInterface.OnClickListener {
   public final WDEntier4 entier;
   /**
    * Fixed at construction. This is the number onClick writes, whatever which is passed to
    * onClick.
    */
   public final int value;

   public EntierSetClickListener(WDMsgBoxManagerImpl manager, WDEntier4 entier, int value) {
      this.entier = entier;
      this.value = value;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.entier.setValeur(this.value);
      dialog.dismiss();
   }
}
