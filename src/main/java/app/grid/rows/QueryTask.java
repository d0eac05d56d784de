/*
 * Counts a query's records in steps, one tick at a time, adding to the list's rowCount. The first
 * tick reads the first record, or sets the count to zero and stops the task if there is none.
 * Later ticks resume from lastIndex and read 1.5 times max(1000, rowCount) records. Once the end
 * is reached, the task counts the remaining records one by one and cancels itself. Each tick
 * refreshes the rows, and the finally block resets the row state at the position saved on entry.
 */
package app.grid.rows;

import app.calendar.labels.RepeatingTask;

import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Parcourt progressivement une requête dont le nombre d'enregistrements n'est pas encore connu.
 */
public class QueryTask extends RepeatingTask {

	/**
	 * Liste alimentée par la tâche
	 */
	public final PagedList list;

	/**
	 * Position atteinte au tick précédent, -1 avant le premier parcours
	 */
	public int lastIndex = -1;

	/**
	 * @param interval
	 */
	public QueryTask(PagedList list, int interval) {
		super(interval);

		this.list = list;
	}

	@Override
	public void onTick() {
		// Saved before any read so the finally block can reset this row's state, unless it is -1.
		final int unlock = this.list.getCurrentPosition();

		try {
			int startIndex;
			long added;
			if (lastIndex == -1) {
				if (!PagedList.getRequestOwner(this.list).readFirst(this.list.keyColumn, true, false, 16384L)) {
					// Aucun enregistrement
					list.rowCount = 0;
					list.cancelPendingTask();
					list.refreshRows(0);
					return;
				}

				// The record found by readFirst counts as row one, so a full first step gives
				// 1001.
				list.rowCount = 1;

				startIndex = this.list.getCurrentPosition();
				list.dataSource.readNext(this.list.keyColumn, true, false, 1000L, 0L);
				added = 1000L;
			} else {
				this.list.setRowState(this.lastIndex, true);
				startIndex = this.lastIndex;
				// For example, a rowCount of 3000 requests 4500 records, and any count below 1000
				// requests 1500.
				added = (long) (Math.max(1000, PagedList.getStoredCount(this.list)) * 1.5);
				list.dataSource.readNext(this.list.keyColumn, true, false, added, 0L);
			}

			if (PagedList.getRequestHolder(this.list).isEndReached()) { // Fin des données atteinte
				this.list.setRowState(startIndex, false);

				int additionalItems = 0;

				// Reads one record at a time until the end and counts only the moves that
				// succeeded.
				do {
					final boolean moved = list.dataSource.readNext(this.list.keyColumn, true, false, 1L, 0L);
					if (moved) {
						additionalItems++;
					}
				} while (!list.dataSource.isEndReached());

				list.cancelPendingTask();
				list.rowCount += additionalItems;
			} else {
				list.rowCount += added;
				list.releaseRow(this.lastIndex);
				this.lastIndex = this.list.getCurrentPosition();
			}

			list.refreshRows(list.calcContentHeight());
		} finally {
			if (unlock != -1) {
				this.list.setRowState(unlock, false);
			}
		}
	}

	@Override
	public void onCancel() {
		// A lastIndex of -1 means no step has completed, so no row is released.
		if (lastIndex >= 0) {
			try {
				list.releaseRow(lastIndex);
			} catch (WDException wdEx) {
				// Erreur ignorée lors de l'annulation
			}
		}
	}
}
