package app.ui.actionbar;

import app.ui.gesture.HideActionBarOnScrollGestureDetector;

/**
 * Méthodes exposées par un composant qui peut contrôler la visibilité de la
 * barre d'action.
 * 
 */
public interface ActionBarVisibilityControl {
  /**
   * Indique si le composant est/peut être le responsable de l'action sur la
   * barre d'action.
   * 
   * @return Une valeur booléenne à TRUE si le composant peut détenir le contrôle
   *         de la barre d'action.
   */
  public boolean isActionBarVisiblityControlEnabled();

  /**
   * Fixe le détecteur de geste de défilement qui masque la barre d'action.<br>
   * 
   * @param scrollGestureHandler
   *          L'instance responsable fixée.
   */
  public void setHideActionBarOnScrollGestureDetector(HideActionBarOnScrollGestureDetector scrollGestureHandler);

  /**
   * Active ou désactive le défilement imbriqué.
   * 
   * @param enabled
   *          TRUE pour activer le défilement imbriqué, FALSE pour le désactiver.
   */
  public void setNestedScrollingEnabled(boolean enabled);

}
