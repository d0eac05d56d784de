package app.views;

import app.grid.ContextHandle;
import app.grid.views.ListView;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.List;

/**
 * The view a list bound to a data source (app.grid.rows) fills: its items, which of them is the
 * first shown, its layout (rows that fit, items per row, row height), its selection and its
 * options. The control that shows it gives its display and its event code.
 */
public abstract class ItemList implements ContextHandle {

	private final String name;
	private final int maxVisibleRowCount;
	private final int maxItemCountPerRow;
	private final int elementHeight;
	private final List<ListItem> items = new ArrayList<ListItem>();
	private final ListView selection = new ListView(this);
	private int firstVisibleElement = 0;
	private boolean selectionParProgrammation = false;

	/** Whether selecting an item makes its record the data source's current record. */
	protected boolean changeSourcePositionOnSelection = true;

	/** Whether the list's init code runs when its data source is set. */
	protected boolean execPCodeInit = true;

	public ItemList(String name, int maxVisibleRowCount, int maxItemCountPerRow, int elementHeight) {
		this.name = name;
		this.maxVisibleRowCount = maxVisibleRowCount;
		this.maxItemCountPerRow = maxItemCountPerRow;
		this.elementHeight = elementHeight;
	}

	/** Binds the view's controls to the items of the data source (after it was opened). */
	public abstract void initLiaisonsBinding();

	/** Drops what the display drew, so that it draws the items again. */
	public abstract void invalidateDrawCache();

	/** The items changed: the display shows them again. */
	public abstract void notifyDataSetChanged();

	/** The list's value (its items or its selection) changed. */
	public abstract void onValueChanged();

	/** Shows the list as it is now (options as the display takes them). */
	public abstract void listeAffiche(int options);

	public String getName() {
		return name;
	}

	public int getModelItemCount() {
		return items.size();
	}

	public ListItem getItemAt(int index) {
		return items.get(index);
	}

	/** Adds an item bound to a record at this place: its record's position is set by the caller. */
	public IndexedItem addBindingItem(int position) {
		IndexedItem item = new IndexedItem();
		items.add(position, item);
		return item;
	}

	public void removeBindingItemAt(int position) {
		items.remove(position);
	}

	public void setItemStoredValue(int index, WDObjet value) {
		items.get(index).storedValue = value.getClone();
	}

	public int getFirstVisibleElement() {
		return firstVisibleElement;
	}

	public void setFirstVisibleElement(int index) {
		firstVisibleElement = index;
	}

	public int getMaxVisibleRowCount() {
		return maxVisibleRowCount;
	}

	public int getMaxItemCountPerRow() {
		return maxItemCountPerRow;
	}

	public int getElementHeight() {
		return elementHeight;
	}

	/** The top of row n (from 1) in the view. */
	public int getPosition(int row) {
		return (row - 1) / maxItemCountPerRow * elementHeight;
	}

	public ListView getSelectionModel() {
		return selection;
	}

	/** Whether the selection is being changed by the program (not by the user). */
	public boolean isSelectionParProgrammation() {
		return selectionParProgrammation;
	}

	public void setSelectionParProgrammation(boolean value) {
		selectionParProgrammation = value;
	}

	public boolean isChangeSourcePositionOnSelection() {
		return changeSourcePositionOnSelection;
	}

	public boolean isExecPCodeInit() {
		return execPCodeInit;
	}
}
