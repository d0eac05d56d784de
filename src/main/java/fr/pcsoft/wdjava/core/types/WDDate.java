package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A date variable: year, month (1-12) and day (1-31). It reads as the runtime's date text
 * "YYYYMMDD"; dates compare in the order of that text. A new date variable holds today's date.
 */
public class WDDate extends WDObjet {

	private int annee;
	private int mois;
	private int jour;

	public WDDate() {
		GregorianCalendar today = new GregorianCalendar();
		annee = today.get(Calendar.YEAR);
		mois = today.get(Calendar.MONTH) + 1;
		jour = today.get(Calendar.DAY_OF_MONTH);
	}

	public WDDate(int annee, int mois, int jour) {
		this.annee = annee;
		this.mois = mois;
		this.jour = jour;
	}

	public void setAnnee(int annee) {
		this.annee = annee;
	}

	public void setMois(int mois) {
		this.mois = mois;
	}

	public void setJour(int jour) {
		this.jour = jour;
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

	/** The number of days in the date's month (28 to 31). */
	public int getNbJoursMois() {
		return new GregorianCalendar(annee, mois - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** The date type's code (WDObjectFactory.create(24) makes a date). */
	@Override
	public int getTypeVar() {
		return 24;
	}

	@Override
	public String getString() {
		return String.format("%04d%02d%02d", annee, mois, jour);
	}

	/** Takes the date of a date or date-time value, else reads the text "YYYYMMDD". */
	@Override
	public void setValeur(WDObjet value) {
		WDDate date = value.checkType(WDDate.class);
		WDDateHeure dateHeure = value.checkType(WDDateHeure.class);
		if (date != null) {
			annee = date.annee;
			mois = date.mois;
			jour = date.jour;
		} else if (dateHeure != null) {
			annee = dateHeure.getAnnee();
			mois = dateHeure.getMois();
			jour = dateHeure.getJour();
		} else {
			String text = value.getString().trim();
			annee = field(text, 0, 4);
			mois = field(text, 4, 2);
			jour = field(text, 6, 2);
		}
	}

	/** The number written at [from, from + length) of the text, 0 where the text holds none. */
	static int field(String text, int from, int length) {
		if (from >= text.length()) {
			return 0;
		}
		try {
			return Integer.parseInt(text.substring(from, Math.min(text.length(), from + length)));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
