package app.ui.actionbar;

import android.app.Activity;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import app.calendar.labels.StringUtils;

import app.widget.RenderHost;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

// Classe "logique" appelée pour les menus contextuels Windev.
public class ContextualActionModeCallback implements ActionMode.Callback {
  /**
   * Composant propriétaire du menu contextuel, chargé de remplir le menu.<br>
   * Le menu contextuel est informé de la libération de cette barre contextuelle
   * pour ne plus en garder la référence.
   */
  public RenderHost               owner;
  public WDMenuContextuel         contextualMenu;

  public ContextualActionModeCallback(RenderHost owner, WDMenuContextuel contextualMenu) {
    this.owner = owner;
    this.contextualMenu = contextualMenu;
  }

  /**
   * Démarre la barre de menu contextuel Windev sur la fenêtre.<br>
   * Si l'élément n'est pas une fenêtre, sa fenêtre mère est utilisée. L'activité
   * de cette fenêtre sert à démarrer le mode contextuel.
   * 
   * @param host
   *          L'élément destinataire du menu contextuel.
   * @param contextualMenu
   *          La classe de menu windev liée au menu contextuel.
   * @return true si le mode contextuel a été démarré.
   */
  public final static boolean startContextualMode(final RenderHost host, final WDMenuContextuel contextualMenu) {
    // Récupération d'une fenêtre (propriétaire du menu contextuel associé à cet
    // objet)
    final WDFenetre fenetre = host.checkType(WDFenetre.class);
    
    WDFenetre fenetreMere = fenetre!=null?fenetre:(WDFenetre)host.getFenetreMere();
    // Vérifie que l'on puisse accéder à une fenêtre mère
    if (fenetreMere != null) {
      // Récupère le contexte d'activité
      final Activity activite = fenetreMere.getActivite();
      // Vérifie que l'on puisse accéder à un contexte d'activité pour la fenêtre
      // mère
      if (activite != null) {
        // Utilise l'objet de gestion "interne" de la barre contextuelle...
        final ContextualActionModeCallback me = new ContextualActionModeCallback(host, contextualMenu);
        // ... sur le contexte d'activité
        final ActionMode actionMode = activite.startActionMode(me);
        if (actionMode == null) {
          return false;
        }
        
        // Met le texte qui doit apparaître par défaut dans la barre contextuelle.
        String defaultText = contextualMenu.getTitreMenu();
        // Applique ce texte...
        if(actionMode!=null && !StringUtils.isEmpty(defaultText)) {
          actionMode.setTitle(defaultText); 
        }
        
        // Une fois démarré et configuré, on le place dans le contexte du menu
        // contextuel pour qu'il centralise sa référence.
        contextualMenu.setContextuelActionBar(me);
        return true;
      }
    }
    return false;
  }

  /*
   * (non-Java doc)
   * @see android.view.ActionMode.Callback#onActionItemClicked(android.view.ActionMode,
   * android.view.MenuItem)
   */
  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    // Quelque soit son type d'appel...
    mode.finish(); // ...on ferme le menu contextuel !
    return true;
  }

  /*
   * (non-Java doc)
   * @see android.view.ActionMode.Callback#onCreateActionMode(android.view.ActionMode,
   * android.view.Menu)
   */
  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    // Le propriétaire remplit le menu contextuel.
    return owner.creerMenuContextuel(menu);
  }

  /*
   * (non-Java doc)
   * @see
   * android.view.ActionMode.Callback#onDestroyActionMode(android.view.ActionMode
   * )
   */
  @Override
  public void onDestroyActionMode(ActionMode mode) {
    // Libère la référence au menu contextuel.
    if (contextualMenu != null) {
      // Le menu contextuel Windev n'est plus lié à cette action bar.
      contextualMenu.setContextuelActionBar(null);
    }
    // Supprime le lien avec le propriétaire et le menu contextuel.
    owner = null;
    contextualMenu = null;
  }

  /*
   * (non-Java doc)
   * @see
   * android.view.ActionMode.Callback#onPrepareActionMode(android.view.ActionMode
   * , android.view.Menu)
   */
  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    return false;
  }
}
