package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

/** A decimal number variable, exact (no binary rounding); 0 at first. */
public class WDNumerique extends WDObjet {

	private BigDecimal valeur = BigDecimal.ZERO;

	@Override
	public BigDecimal getBigDecimal() {
		return valeur;
	}

	@Override
	public double getDouble() {
		return valeur.doubleValue();
	}

	@Override
	public String getString() {
		BigDecimal plain = valeur.stripTrailingZeros();
		return (plain.scale() < 0 ? plain.setScale(0) : plain).toPlainString();
	}

	@Override
	public boolean isNumerique() {
		return true;
	}

	@Override
	public void setValeur(WDObjet value) {
		valeur = value.isNumerique() ? value.getBigDecimal() : new BigDecimal(new WDChaine(value.getString()).g());
	}
}
