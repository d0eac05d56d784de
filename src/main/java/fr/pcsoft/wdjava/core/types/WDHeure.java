package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A time variable: hour, minute, second and millisecond. It reads as the runtime's time text
 * "HHMMSSCCC" (CCC: milliseconds); times compare in the order of that text. A new time variable
 * holds the current time.
 */
public class WDHeure extends WDObjet {

	private int heure;
	private int minute;
	private int seconde;
	private int milliseconde;

	public WDHeure() {
		GregorianCalendar now = new GregorianCalendar();
		heure = now.get(Calendar.HOUR_OF_DAY);
		minute = now.get(Calendar.MINUTE);
		seconde = now.get(Calendar.SECOND);
		milliseconde = now.get(Calendar.MILLISECOND);
	}

	public WDHeure(int heure, int minute, int seconde) {
		this.heure = heure;
		this.minute = minute;
		this.seconde = seconde;
	}

	/** Sets the hour. */
	public void setHeure(int heure) {
		this.heure = heure;
	}

	/** Sets the minute. */
	public void setMinute(int minute) {
		this.minute = minute;
	}

	/** Sets the second. */
	public void setSeconde(int seconde) {
		this.seconde = seconde;
	}

	/** Sets the millisecond. */
	public void setMilliseconde(int milliseconde) {
		this.milliseconde = milliseconde;
	}

	/** The hour. */
	public int getHeure() {
		return heure;
	}

	/** The minute. */
	public int getMinute() {
		return minute;
	}

	/** The second. */
	public int getSeconde() {
		return seconde;
	}

	/** The millisecond. */
	public int getMilliseconde() {
		return milliseconde;
	}

	@Override
	public String getString() {
		return String.format("%02d%02d%02d%03d", heure, minute, seconde, milliseconde);
	}

	/** Takes the time of a time or date-time value, else reads the text "HHMMSSCCC". */
	@Override
	public void setValeur(WDObjet value) {
		WDHeure time = value.checkType(WDHeure.class);
		WDDateHeure dateHeure = value.checkType(WDDateHeure.class);
		if (time != null) {
			heure = time.heure;
			minute = time.minute;
			seconde = time.seconde;
			milliseconde = time.milliseconde;
		} else if (dateHeure != null) {
			heure = dateHeure.getHeure();
			minute = dateHeure.getMinute();
			seconde = dateHeure.getSeconde();
			milliseconde = dateHeure.getMilliseconde();
		} else {
			String text = value.getString().trim();
			heure = WDDate.field(text, 0, 2);
			minute = WDDate.field(text, 2, 2);
			seconde = WDDate.field(text, 4, 2);
			milliseconde = WDDate.field(text, 6, 3);
		}
	}
}
