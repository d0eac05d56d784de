package app.grid.rows;

import app.calendar.labels.RepeatingTask;

import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Charge la suite des enregistrements d'une table par paquets, tant que le paquet demandé est complet.
 */
public class FetchMoreTask extends RepeatingTask {

	/**
	 * Liste alimentée par la tâche
	 */
	public final PagedList list;

	/**
	 * @param interval
	 */
	public FetchMoreTask(PagedList list, int interval) {
		super(interval);

		this.list = list;
	}

	@Override
	public void onTick() {
		try {
			// Requests 1.5 times the rows counted so far, never fewer than 1500: 4000 counted asks
			// for 6000.
			final int additional = Math.max(1000, PagedList.getCachedCount(this.list));
			final long requested = (long) (additional * 1.5);
			final long added = list.dataSource.getDriver().fetch(list.dataSource.getHandle(), list.keyColumn.getId(), requested, 0);
			// A short batch means the table end was reached, so polling stops; the rows it did
			// return are still added.
			if (added < requested) {
				list.cancelPendingTask();
			}

			list.rowCount += added;

			list.refreshRows(list.calcContentHeight());

			if (list.rowCount > list.view.getModelItemCount() && list.view.getModelItemCount() < list.calcVisibleCount(false)) {
				list.scrollToRow(list.getCurrentIndex());
			}

		} catch (WDJNIException wdEx) {
			WDHF_Manager.a(wdEx, list.dataSource.getDriver());
		}
	}
}
