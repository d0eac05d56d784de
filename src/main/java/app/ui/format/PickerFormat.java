package app.ui.format;

import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;

/** What the picker of a date or time field opens on: its date and its time (null: today, now). */
public class PickerFormat {

	public WDDate date;
	public WDHeure time;
}
