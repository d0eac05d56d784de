package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A rectangle variable: X and Y of its top-left corner, its width and height. */
public class WDRectangle extends WDObjet {

	public int x;
	public int y;
	public int largeur;
	public int hauteur;

	public WDRectangle(int x, int y, int largeur, int hauteur) {
		this.x = x;
		this.y = y;
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	@Override
	public void setValeur(WDObjet value) {
		WDRectangle rect = value.getValeur().checkType(WDRectangle.class);
		if (rect == null) {
			super.setValeur(value);
			return;
		}
		x = rect.x;
		y = rect.y;
		largeur = rect.largeur;
		hauteur = rect.hauteur;
	}
}
