package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A date-time variable: year, month (1-12), day, hour, minute, second and millisecond. It reads
 * as the runtime's date-time text "YYYYMMDDHHMMSSCCC" (CCC: milliseconds); date-times compare in
 * the order of that text. A new date-time variable holds the current date and time.
 */
public class WDDateHeure extends WDObjet {

	private int annee;
	private int mois;
	private int jour;
	private int heure;
	private int minute;
	private int seconde;
	private int milliseconde;

	public WDDateHeure() {
		GregorianCalendar now = new GregorianCalendar();
		annee = now.get(Calendar.YEAR);
		mois = now.get(Calendar.MONTH) + 1;
		jour = now.get(Calendar.DAY_OF_MONTH);
		heure = now.get(Calendar.HOUR_OF_DAY);
		minute = now.get(Calendar.MINUTE);
		seconde = now.get(Calendar.SECOND);
		milliseconde = now.get(Calendar.MILLISECOND);
	}

	/** Sets the year. */
	public void setAnnee(int annee) {
		this.annee = annee;
	}

	/** Sets the month. */
	public void setMois(int mois) {
		this.mois = mois;
	}

	/** Sets the day. */
	public void setJour(int jour) {
		this.jour = jour;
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

	/** The year. */
	public int getAnnee() {
		return annee;
	}

	/** The month. */
	public int getMois() {
		return mois;
	}

	/** The day. */
	public int getJour() {
		return jour;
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

	/**
	 * The date-time as milliseconds since 1970-01-01 00:00, counted in calendar days of 24 hours
	 * (no time zone): the difference of two values is the duration between them.
	 */
	public long toMillisecondes() {
		long jours = LocalDate.of(annee, 1, 1).plusMonths(mois - 1).plusDays(jour - 1).toEpochDay();
		return (((jours * 24 + heure) * 60 + minute) * 60 + seconde) * 1000 + milliseconde;
	}

	@Override
	public String getString() {
		return String.format("%04d%02d%02d%02d%02d%02d%03d", annee, mois, jour, heure, minute, seconde, milliseconde);
	}

	/**
	 * Takes a date-time; a date gives the date at midnight; a time keeps the date and sets the
	 * time; else reads the text "YYYYMMDDHHMMSSCCC".
	 */
	@Override
	public void setValeur(WDObjet value) {
		WDDate date = value.checkType(WDDate.class);
		WDHeure time = value.checkType(WDHeure.class);
		if (date != null) {
			annee = date.getAnnee();
			mois = date.getMois();
			jour = date.getJour();
			heure = minute = seconde = milliseconde = 0;
		} else if (time != null) {
			heure = time.getHeure();
			minute = time.getMinute();
			seconde = time.getSeconde();
			milliseconde = time.getMilliseconde();
		} else {
			String text = value.getString().trim();
			annee = WDDate.field(text, 0, 4);
			mois = WDDate.field(text, 4, 2);
			jour = WDDate.field(text, 6, 2);
			heure = WDDate.field(text, 8, 2);
			minute = WDDate.field(text, 10, 2);
			seconde = WDDate.field(text, 12, 2);
			milliseconde = WDDate.field(text, 14, 3);
		}
	}
}
