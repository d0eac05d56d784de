package app.views;

/** An item of a list view bound to a record of the list's data source: the saved position of that record. */
public class IndexedItem extends ListItem {

	/** The saved position of the item's record (DatasourceConfig.getPosition), -1 when it has none. */
	public int index = -1;
}
