package app.ui.actionbar;

import android.app.ActionBar;

/**
 * Écouteur des changements de la barre d'action (couleur de fond et décalage
 * de masquage).
 */
public interface ActionBarListener {
  /**
   * Quand la couleur de la barre d'action est modifiée...<br>
   */
  public void onBackgroundColorChanged();

  /**
   * Appelée lorsque la position du décalage de la barre d'action change.
   * 
   * @param actionBar
   *          la barre d'action qui a fait appel à cette méthode.
   * @param offset
   *          la position du décalage de la barre d'action.
   */

  public void onHideOffsetChanged(final ActionBar actionBar, final int offset);
}
