package app.core.runtime.util.items;

import app.common.modes.ListMode;
import app.database.hf.DatasourceConfig;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * The source a list's view takes its items from: a data source read row by row (T: the kind of
 * values it gives). The view calls these as it is shown, scrolled, selected and refreshed.
 */
public interface ItemSource<T> {

	/** The data source, opened by its name when it is not open yet. */
	DatasourceConfig openSession();

	/** Opens the data source of this name. */
	void load(String name);

	String getSourceName();

	/** The number of rows. */
	int getRowCount();

	boolean hasFilterColumn();

	WDObjet readValue(Request request);

	/** Reads the data source again and fills the rows. */
	void refresh();

	void clear();

	/** The data source changed: the list reads it again. */
	default void onSourceChanged() {
		refresh();
	}

	/** The data source was emptied or opened again: the list opens it again by its name. */
	default void onSourceReset() {
		load(getSourceName());
	}

	/** Whether the row of this index is in the view now. */
	boolean isIndexLoaded(int index);

	void onEnabledChanged(boolean enabled);

	/** The user selected the item at this position (button, with text or not). */
	void onItemSelected(int position, int button, boolean hasText);

	/** Acts on the record of the item (after moving offset records): true when done. */
	boolean selectItem(int index, int offset);

	boolean selectIndex(int index);

	void scrollTo(int index, boolean animate);

	/** Fills the rows from this one on. */
	void scrollToRow(int row);

	/** Runs a command of the list (by its name). */
	void runCommand(String command);

	ListMode getMode();

	void onRangeChanged(int from, int to);

	void onRowsChanged(int count, boolean preload, boolean cascade);

	/** Waits for the fill under way to end. */
	void runPrefetch();

	void restoreSelection();

	Object getItem(int index);

	boolean canRemove();

	boolean isAcceptable(WDObjet value);
}
