/*
 * A TimePickerDialog with a title fixed by the caller: each setTitle call shows the stored title
 * instead, unless that title is null, in which case the requested text is used.
 */
package app.dialog;

import android.app.TimePickerDialog;
import android.content.Context;

import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

public class TitledTimePickerDialog extends TimePickerDialog {

	public final String title;

	public TitledTimePickerDialog(WDMsgBoxManagerImpl manager, Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView, String title) {
		super(context, listener, hourOfDay, minute, is24HourView);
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
