package app.grid.views;

import app.views.ItemList;

import java.util.TreeSet;

/** The selection of a list view: the rows selected (from 0) and the selection mode. */
public class ListView {

	/** The selection mode: in mode 99, a selection made by the list runs no selection event. */
	public int mode = 0;

	private final ItemList owner;
	private final TreeSet<Integer> selected = new TreeSet<Integer>();

	public ListView(ItemList owner) {
		this.owner = owner;
	}

	/** Selects rows from..to (and only them). */
	public void setSelection(int from, int to) {
		selected.clear();
		for (int row = from; row <= to; row++) {
			selected.add(row);
		}
	}

	/** Whether the row exists in the view and can be selected. */
	public boolean isSelectable(int row) {
		return row >= 0 && row < owner.getModelItemCount();
	}

	public void clearSelection() {
		selected.clear();
	}

	public boolean isEmpty() {
		return selected.isEmpty();
	}

	/** The last row selected, -1 when none is. */
	public int getLastSelected() {
		return selected.isEmpty() ? -1 : selected.last();
	}

	/** Unselects rows from..to. */
	public void removeRange(int from, int to) {
		selected.subSet(from, true, to, true).clear();
	}
}
