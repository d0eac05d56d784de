/*
 * Captures the date chosen in a DatePickerDialog into slot 0 of a caller-owned array, which acts
 * as an out-parameter for the date.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

public class DateSetCaptureListener implements DatePickerDialog.OnDateSetListener {
    public final WDDate[] dates;

    public DateSetCaptureListener(WDMsgBoxManagerImpl manager, WDDate[] dates) {
        this.dates = dates;
    }

    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, so March arrives as 2 and is stored as month 3. The array
        // must have at least one slot.
        this.dates[0] = new WDDate(year, month + 1, dayOfMonth);
    }
}
