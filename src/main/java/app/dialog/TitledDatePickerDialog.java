/*
 * A DatePickerDialog with a title fixed by the caller: every setTitle call is redirected to the
 * stored title, and only a null title lets the requested text through.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

public class TitledDatePickerDialog extends DatePickerDialog {
    public final String title;

    public TitledDatePickerDialog(WDMsgBoxManagerImpl manager, Context context, OnDateSetListener listener, int year, int month, int dayOfMonth, String title) {
        super(context,listener,year,month,dayOfMonth);
        this.title = title;
    }

    public void setTitle(CharSequence defaultTitle) {
        if (this.title != null) {
            super.setTitle(this.title);
        } else {
            super.setTitle(defaultTitle);
        }
    }
}
