package app.grid.rows;

import app.calendar.labels.DeviceHelper;
import app.calendar.labels.RepeatingTask;
import app.database.hf.ColumnInfo;
import app.database.hf.ContextSource;
import app.database.hf.DatasourceConfig;
import app.core.runtime.util.items.ItemSource;
import app.runtime.ClientMode;
import app.core.runtime.ui.list.hf.AbstractHfListSource;
import app.views.IndexedItem;
import app.views.ItemList;
import app.views.ListItem;

import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Liaison d'une vue liste sur une source de données HF.
 */
public abstract class PagedList extends AbstractHfListSource implements ItemSource<ContextSource> {

	/**
	 * 1 en mode mobile, 0 sinon
	 */
	public static final int mobileMode = (DeviceHelper.getDefaultMode() == ClientMode.MOBILE) ? 1 : 0;

	/**
	 * Tâche asynchrone en cours
	 */
	public RepeatingTask pendingTask = null;

	/**
	 * Instance liée de la ListView
	 */
	public ItemList view;

	/**
	 * @param view
	 *            La vue liée
	 */
	public PagedList(ItemList view) {
		this.view = view;
	}

	/**
	 * Calcule le nombre d'items visibles dans la vue liée.
	 * 
	 * @param isLastItem
	 * 
	 * @return Le nombre d'items visibles
	 */
	public int calcVisibleCount(boolean isLastItem) {
		// With isLastItem the last row counts only its filled cells: 3 per row, 10 in total,
		// current row 4 gives 3*3 + 1 = 10; otherwise 4*3 = 12. Both are capped at the total.
		final int firstPosition = getCurrentRow() * view.getMaxItemCountPerRow();

		return Math.min((isLastItem) ? (getCurrentRow() - 1) * view.getMaxItemCountPerRow() + (getCount()
						% view.getMaxItemCountPerRow() == 0 ? view.getMaxItemCountPerRow() : getCount() % view.getMaxItemCountPerRow()) : firstPosition,
						getCount());
	}

	@Override
	public boolean isIndexLoaded(int index) {
		// An index is loaded when it lies in the window starting at the current index; the window
		// takes the last-row form once it reaches the total, mobileMode shifting that test by one.
		return index >= this.getCurrentIndex()
						&& (index < this.getCurrentIndex() + calcVisibleCount(getCurrentIndex() + calcVisibleCount(false) - mobileMode >= getCount()));
	}

	@Override
	public long countRecords() {
		if (this.dataSource == null) {
			return 0;
		}

		if (dataSource.isLazy()) {
			// A lazy source is counted afresh: any earlier task is cancelled and the count reset
			// first.
			cancelPendingTask();

			this.rowCount = 0;

			try {
				if (dataSource.isRequete()) {
					if (dataSource.getDriver().isReady(dataSource.getHandle())) {
						long count = dataSource.getDriver().count(dataSource.getHandle());
						// A positive driver count gives the exact total at once; otherwise
						// RefreshTask polls every 300 and the absolute value is returned
						// meanwhile.
						if (count > 0) {
							count = dataSource.getCount(1, "", null, true);
							rowCount = (int) count;
						} else {
							pendingTask = new RefreshTask(this, 300);
							pendingTask.start(300);
						}

						return Math.abs(count);
					} else {
						// Nombre d'enregistrements pas encore disponible : parcours progressif
						pendingTask = new QueryTask(this, 100);
						// The first tick runs without delay and fills rowCount, so 0 is returned
						// here.
						pendingTask.start(0);

						return this.rowCount;
					}
				} else { // Table
					// A table that cannot be fetched is counted in one call.
					if (!dataSource.getDriver().canFetch(dataSource.getHandle(), keyColumn.getId())) {
						return dataSource.getCount(0, "", null, true);
					}

					boolean yComplete = false;
					// Probe with a 1000-row fetch. Fewer means no task is needed; 0 is checked by
					// a browse, and reaching the end then means an empty table. Otherwise one more
					// than fetched is returned: 400 gives 401.
					long tampon = this.dataSource.getDriver().fetch(dataSource.getHandle(), keyColumn.getId(), 1000, 2);
					if (tampon < 1000) {
						if (tampon == 0) {
							this.dataSource.readFirst(keyColumn, true, true, 16384);
							yComplete = this.dataSource.isEndReached();
						}

						return (yComplete) ? 0 : Math.max(0, tampon + 1);
					} else {
						// A full batch starts FetchMoreTask for the rest, and 1001 is returned for
						// now.
						pendingTask = new FetchMoreTask(this, 300);
						pendingTask.start(300);
					}

					return tampon + 1;
				}
			} catch (WDJNIException wdEx) {
				WDHF_Manager.a(wdEx, dataSource.getDriver());
			}

			return 0;
		}

		return super.countRecords();
	}

	public final void cancelPendingTask() {
		if (pendingTask != null) {
			// onCancel runs only for a task still running, so never twice; the reference is
			// cleared either way.
			if (pendingTask.running) {
				pendingTask.running = false;
				pendingTask.onCancel();
			}

			pendingTask = null;
		}
	}

	public int calcContentHeight() {
		// Rows are rounded up: 10 items at 3 per row and height 50 give 4 * 50 = 200.
		return (int) Math.ceil((double) getCount() / view.getMaxItemCountPerRow()) * view.getElementHeight();
	}

	/**
	 * Identifiant de l'enregistrement lié à un item de la vue
	 * 
	 * @param row
	 * @return L'identifiant, ou -1 si l'item n'en porte pas
	 */
	public int getItemId(int row) {
		final ListItem item = view.getItemAt(row);

		if (item instanceof IndexedItem) {
			return ((IndexedItem) item).index;
		} else {
			return -1;
		}
	}

	public abstract int computeLimit(boolean forward, boolean backward);

	@Override
	public void onEnabledChanged(boolean enabled) {

	}

	@Override
	public void onItemSelected(int position, int button, boolean hasText) {
		if (view.isChangeSourcePositionOnSelection()) {
			final int recordId = getItemId(position);

			// Only a non-negative id moves the source; -1 marks an item without a record.
			if (recordId >= 0) {
				if (dataSource != null) {
					dataSource.selectRow(recordId, 2);
				}
			}
		}
	}

	/**
	 * Positionne la source sur l'enregistrement de l'item, puis traite l'enregistrement courant.
	 * 
	 * @param index
	 *            L'index de l'item
	 * @param offset
	 *            Le décalage à opérer dans la table courante
	 * 
	 * @return 'true' en cas de réussite
	 */
	@Override
	public boolean selectItem(int index, int offset) {
		final int unlock = getItemId(index);
		if (unlock >= 0) {
			setRowState(unlock, false);

			if (offset != 0) {
				dataSource.readNext(keyColumn, offset > 0, true, Math.abs(offset), 0);
			}

			if (dataSource.hasCurrent()) {
				// Traitement dans le contexte courant, puis restauration du contexte précédent
				final ColumnInfo oldContext = dataSource.getContext();

				dataSource.setContext(keyColumn);
				dataSource.remove(0, 0);
				dataSource.setContext(oldContext);

				// rowCount drops by one for each item handled here.
				rowCount -= 1;
			} else {
				return false;
			}
			return true;
		}

		return false;
	}

	@Override
	public boolean selectIndex(int index) {
		return selectItem(index, 0);
	}

	public abstract int getCurrentIndex();

	public abstract int getCurrentRow();

	@Override
	public boolean setKeyColumn(String paramString) {
		if (super.setKeyColumn(paramString)) {
			if (view.isExecPCodeInit()) {
				runCommand("I");
			}

			return true;
		}

		return false;
	}

	@Override
	public boolean setSearchColumn(String paramString) {
		if (super.setSearchColumn(paramString)) {
			if (view.isExecPCodeInit()) {
				runCommand("I");
			}

			return true;
		}

		return false;
	}

	@Override
	public boolean openPage(String paramString) {
		final boolean previous = super.openPage(paramString);
		if (previous) {
			view.initLiaisonsBinding();

			if (view.isExecPCodeInit()) {
				runCommand("I");
			}
		}

		return previous;
	}

	@Override
	public boolean setFilterColumn(String paramString) {
		final boolean previous = super.setFilterColumn(paramString);
		if (previous && view.isExecPCodeInit() && filterColumn != null) {
			// Each item bound to a record receives the detail value read after seeking to that
			// record; items at -1 keep theirs.
			for (int row = 0; row < view.getModelItemCount(); row++) {
				final int recordId = getItemId(row);

				if (recordId != -1) {
					dataSource.selectRow(recordId, 2);
					view.setItemStoredValue(row, filterColumn.getValeur());
				}
			}
		}

		return previous;
	}

	@Override
	public void onSourceChanged() {
		super.onSourceChanged();
		if (dataSource != null) {
			view.initLiaisonsBinding();
		}
	}

	@Override
	public void onSourceReset() {
		super.onSourceReset();
	}

	@Override
	public void clear() {
		super.clear();
		// Annule la tâche de chargement en cours
		this.cancelPendingTask();
		this.view = null;
	}

	/**
	 * Instance de la requête liée
	 * 
	 * @return
	 */
	public static DatasourceConfig getRequest(PagedList instance) {
		return instance.dataSource;
	}

	public static DatasourceConfig getRequestOwner(PagedList pagedList) {
		return pagedList.dataSource;
	}

	public static int getStoredCount(PagedList pagedList) {
		return pagedList.rowCount;
	}

	public static DatasourceConfig getRequestHolder(PagedList pagedList) {
		return pagedList.dataSource;
	}

	public static DatasourceConfig getRequestSource(PagedList pagedList) {
		return pagedList.dataSource;
	}

	public static int getCachedCount(PagedList pagedList) {
		return pagedList.rowCount;
	}

	/**
	 * Met à jour l'affichage pour la hauteur de contenu donnée.
	 */
	public abstract void refreshRows(int maxVisible);

	/**
	 * Retire des items de la vue, depuis le début ou depuis la fin.
	 * 
	 * @return Le nombre d'items retirés
	 */
	public int removeItems(int count, boolean reverse) {
		// Sélection par programmation pendant la suppression
		boolean wasProgrammatic = view.isSelectionParProgrammation();
		// Selection is flagged as programmatic during removal and restored in finally, even if a
		// removal throws.
		view.setSelectionParProgrammation(true);

		int released = 0;
		try {
			while (released < count && view.getModelItemCount() > 0) {
				// reverse removes from the front, otherwise from the back; stops early when the
				// view empties, so the result can be below count.
				final int position = (reverse) ? 0 : view.getModelItemCount() - 1;
				Integer recordId = getItemId(position);
				// Only items bound to a record drop their entry; the view item is removed either
				// way.
				if (recordId >= 0) {
					removeRow(recordId);
				}

				view.removeBindingItemAt(position);

				released++;
			}
		} finally {
			view.setSelectionParProgrammation(wasProgrammatic);
		}

		return released;
	}
}
