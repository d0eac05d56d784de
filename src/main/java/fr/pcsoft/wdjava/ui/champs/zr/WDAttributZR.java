package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * An attribute of a looper: a value each row holds, read from an item of the looper's file when
 * it is bound to one. Its value is the current row's.
 */
public class WDAttributZR extends WDObjet {

	/** The attribute's name. */
	public String n = "";
	/** The property of the associated control that shows the attribute. */
	public EWDPropriete i;

	String fichier;
	String rubrique;
	WDObjet champAssocie;
	WDZoneRepeteeFichierEnMemoire zone;

	public void initialiserObjet() {
	}

	public void setLiaisonFichier(String fichier, String rubrique) {
		this.fichier = fichier;
		this.rubrique = rubrique;
	}

	/** The control that shows the attribute in each row. */
	public void setChampAssocie(WDObjet champ) {
		champAssocie = champ;
	}

	private WDObjet valeurCourante() {
		WDObjet valeur = zone.getLigneCourante() != null ? zone.getLigneCourante().get(n) : null;
		return valeur != null ? valeur : WDObjet.NULL;
	}

	@Override
	public String getString() {
		return valeurCourante().getString();
	}

	@Override
	public double getDouble() {
		return valeurCourante().getDouble();
	}

	@Override
	public boolean getBoolean() {
		return valeurCourante().getBoolean();
	}

	@Override
	public boolean isNumerique() {
		return valeurCourante().isNumerique();
	}

	/** Changes the current row's value, and its display. */
	@Override
	public void setValeur(WDObjet valeur) {
		Ligne ligne = zone.getLigneCourante();
		if (ligne != null) {
			ligne.put(n, valeur.getClone());
			zone.rafraichirLigne(ligne);
		}
	}
}
