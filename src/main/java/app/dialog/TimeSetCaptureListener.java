/*
 * Captures the time chosen in a TimePickerDialog into slot 0 of a caller-owned array, which acts
 * as an out-parameter for the time.
 */
package app.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

public class TimeSetCaptureListener implements TimePickerDialog.OnTimeSetListener {
    public final WDHeure[] times;

    public TimeSetCaptureListener(WDMsgBoxManagerImpl manager, WDHeure[] times) {
        this.times = times;
    }

    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // hourOfDay is 0 to 23 whatever the display mode, so 2:30 PM is stored as WDHeure(14, 30,
        // 0), with seconds always 0.
        this.times[0] = new WDHeure(hourOfDay, minute, 0);
    }
}
