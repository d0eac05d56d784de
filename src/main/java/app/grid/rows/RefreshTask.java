package app.grid.rows;

import app.calendar.labels.RepeatingTask;

import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Attend que le nombre d'enregistrements d'une requête soit disponible, puis met la liste à jour.
 */
public class RefreshTask extends RepeatingTask {
	/**
	 * Liste alimentée par la tâche
	 */
	public final PagedList list;

	/**
	 * @param interval
	 */
	public RefreshTask(PagedList list, int interval) {
		super(interval);
		this.list = list;
	}

	@Override
	public void onTick() {
		try {
			long count = PagedList.getRequest(this.list).getDriver().count(list.dataSource.getHandle());
			// A non-negative driver count means the total is ready: read the exact count and stop
			// polling.
			if (count >= 0) {
				count = list.dataSource.getCount(1, "", null, true);
				list.cancelPendingTask();
			}

			// Until then the pending count is shown by its absolute value.
			list.rowCount = Math.abs((int) count);

			list.refreshRows(list.calcContentHeight());

			if (list.rowCount > list.view.getModelItemCount() && list.view.getModelItemCount() < list.calcVisibleCount(false)) {
				list.scrollToRow(list.getCurrentIndex());
			} else {
				list.view.notifyDataSetChanged();
			}

		} catch (WDJNIException wdEx) {
			WDHF_Manager.a(wdEx, PagedList.getRequestSource(this.list).getDriver());
		}
	}
}
