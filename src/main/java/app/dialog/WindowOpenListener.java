/*
 * Waits for a window to open, then passes the manager and the window's activity to
 * WDMsgBoxManagerImpl.afficherSuivant. Straight after, it unregisters itself, so it acts on one
 * opening only.
 */
package app.dialog;

import app.ui.window.Event;
import app.ui.window.WindowListener;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

public class WindowOpenListener implements WindowListener {
   public final WDMsgBoxManagerImpl manager;

   public WindowOpenListener(WDMsgBoxManagerImpl manager) {
      this.manager = manager;
   }

   @Override
   public void onWindowOpened(Event window) {
      // The cast requires the opened window to be a WDFenetre, or a ClassCastException is thrown
      // before the listener is removed.
      WDMsgBoxManagerImpl.afficherSuivant(this.manager, ((WDFenetre)window).getActivite());
      // Removing itself here keeps a later opening of the same window from triggering
      // afficherSuivant again.
      window.supprimerEcouteurFenetre(this);
   }

   @Override
   public void onWindowClosed(Event window) {
   }
}
