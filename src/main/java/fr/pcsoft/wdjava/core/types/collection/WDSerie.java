package fr.pcsoft.wdjava.core.types.collection;

import app.calendar.errors.EmailException;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A series: values written between brackets in code ([1, 2, 3]; a series of series for several
 * dimensions). Arrays take their bounds and elements from it when it is assigned to them.
 */
public class WDSerie extends WDObjet {

	/** The values of the series, in order. */
	public WDObjet[] valeurs;

	public WDSerie(WDObjet... valeurs) {
		this.valeurs = valeurs;
	}

	@Override
	public boolean isSerie() {
		return true;
	}

	/**
	 * Writes the size of this series into bornes[dimension] and the sizes of its sub-series into
	 * the following entries (entries still at -1 are unset). Sub-series of different sizes, or
	 * series mixed with plain values, make the series irregular: with accepteIrregulier the
	 * largest size is kept, otherwise EmailException is thrown.
	 */
	public void remplirBornes(int[] bornes, int dimension, boolean accepteIrregulier) throws EmailException {
		if (dimension >= bornes.length) {
			throw new EmailException("series has more than " + bornes.length + " dimensions");
		}
		if (bornes[dimension] < 0) {
			bornes[dimension] = valeurs.length;
		} else if (bornes[dimension] != valeurs.length) {
			if (!accepteIrregulier) {
				throw new EmailException("series of " + valeurs.length + " values where " + bornes[dimension] + " were expected");
			}
			bornes[dimension] = Math.max(bornes[dimension], valeurs.length);
		}
		boolean serie = false;
		boolean valeur = false;
		for (WDObjet element : valeurs) {
			if (element.isSerie()) {
				serie = true;
				((WDSerie) element).remplirBornes(bornes, dimension + 1, accepteIrregulier);
			} else {
				valeur = true;
			}
		}
		if (serie && valeur && !accepteIrregulier) {
			throw new EmailException("series mixes values and series");
		}
	}
}
