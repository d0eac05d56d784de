package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A point variable: its X and Y coordinates. */
public class WDPoint extends WDObjet {

	public int x;
	public int y;

	public WDPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public void setValeur(WDObjet value) {
		WDPoint point = value.getValeur().checkType(WDPoint.class);
		if (point == null) {
			super.setValeur(value);
			return;
		}
		x = point.x;
		y = point.y;
	}
}
