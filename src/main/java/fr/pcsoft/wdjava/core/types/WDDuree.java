package fr.pcsoft.wdjava.core.types;

import app.wd.types.ObjectKind;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A duration variable, held as a signed number of milliseconds. It reads as that number; its
 * parts (days, hours, minutes, seconds, hundredths) carry the duration's sign.
 */
public class WDDuree extends WDObjet {

	private long millisecondes;

	public WDDuree() {
	}

	public WDDuree(long millisecondes) {
		this.millisecondes = millisecondes;
	}

	/** A duration of the given parts; sign -1 makes it negative. */
	public WDDuree(int jours, int heures, int minutes, int secondes, int millisecondes, int signe) {
		long total = (((jours * 24L + heures) * 60 + minutes) * 60 + secondes) * 1000 + millisecondes;
		this.millisecondes = signe < 0 ? -total : total;
	}

	/** The whole duration in the given unit (the part below one unit is dropped). */
	public long getTotal(ObjectKind unite) {
		return millisecondes / unite.millis;
	}

	/** True when the duration is negative. */
	public boolean isNegative() {
		return millisecondes < 0;
	}

	/** The days. */
	public int getJours() {
		return (int) (millisecondes / ObjectKind.DAY.millis);
	}

	/** The hours beyond the days (up to 23, with the sign of the duration). */
	public int getHeures() {
		return (int) (millisecondes / ObjectKind.HOUR.millis % 24);
	}

	/** The minutes beyond the hours (up to 59, signed). */
	public int getMinutes() {
		return (int) (millisecondes / ObjectKind.MINUTE.millis % 60);
	}

	/** The seconds beyond the minutes (up to 59, signed). */
	public int getSecondes() {
		return (int) (millisecondes / ObjectKind.SECOND.millis % 60);
	}

	/** The hundredths of a second beyond the seconds (up to 99, signed). */
	public int getCentiemes() {
		return (int) (millisecondes % 1000 / 10);
	}

	@Override
	public String getString() {
		return Long.toString(millisecondes);
	}

	@Override
	public long getLong() {
		return millisecondes;
	}

	@Override
	public double getDouble() {
		return millisecondes;
	}

	@Override
	public boolean isNumerique() {
		return true;
	}

	/** Takes a duration, else a number of milliseconds. */
	@Override
	public void setValeur(WDObjet value) {
		millisecondes = value.getLong();
	}
}
