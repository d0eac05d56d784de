package app.core.lib.ui.widget;

import android.view.Menu;
import android.view.MenuItem;

import app.ui.font.FontEntry;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu of a window (its main menu or a context menu): its options, in order. On Android the
 * options become the items of a menu (the action bar's or a contextual bar's); choosing an item
 * runs its option's selection.
 */
public abstract class BaseMenu extends WDObjet {

	/** The window the menu belongs to. */
	public WDFenetre n_2;
	public String i_2 = "";
	public int e_2;

	private long quid;
	private int couleurTexte;
	private FontEntry police;
	private final List<WDOptionMenu> options = new ArrayList<>();

	public void setQuid(long quid) {
		this.quid = quid;
	}

	public long getQUID() {
		return quid;
	}

	/** Text colour and font of the options. */
	public void setStyleOptionRepos(int couleurTexte, int couleurFond, FontEntry police) {
		this.couleurTexte = couleurTexte;
		this.police = police;
	}

	/** Style of an option under the pointer: a touch screen has none. */
	public void setStyleOptionSurvol(int couleurTexte, int couleurFond, FontEntry police) {
		setStyleOptionRepos(couleurTexte, couleurFond, police);
	}

	public void ajouterMenu(WDOptionMenu option) {
		options.add(option);
	}

	/**
	 * Adds the visible options to the Android menu. A context menu's item chosen runs its option; the
	 * main menu's items go to the window (WDFenetre.activity_onOptionsItemSelected).
	 */
	public void remplir(Menu menu) {
		for (int n = 0; n < options.size(); n++) {
			final WDOptionMenu option = options.get(n);
			if (!option.isVisible()) {
				continue;
			}
			MenuItem item = menu.add(Menu.NONE, n + 1, n, option.getLibelle());
			item.setEnabled(option.isActive());
			if (option.isCochable()) {
				item.setCheckable(true).setChecked(option.isCochee());
			}
			item.setShowAsAction(option.v == 1 ? MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT : MenuItem.SHOW_AS_ACTION_NEVER);
			if (this instanceof WDMenuContextuel) {
				// the item runs its option, then goes on to its contextual bar, which closes
				item.setOnMenuItemClickListener(i -> {
					option.choisir();
					return false;
				});
			}
		}
	}

	/** The option shown as the item of this id. */
	public WDOptionMenu option(int itemId) {
		return itemId >= 1 && itemId <= options.size() ? options.get(itemId - 1) : null;
	}
}
