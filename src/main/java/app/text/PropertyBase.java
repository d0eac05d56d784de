package app.text;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A proxy of one property or element of an object: reads go to the value it refers to (getRefProxy()),
 * writes are made by the subclass through its setValeur methods.
 */
public abstract class PropertyBase extends WDObjet {

	/** The value this proxy refers to, read now. */
	public abstract WDObjet getRefProxy();

	@Override
	public WDObjet getValeur() {
		return getRefProxy();
	}

	@Override
	public String getString() {
		return getRefProxy().getString();
	}

	@Override
	public double getDouble() {
		return getRefProxy().getDouble();
	}

	@Override
	public long getLong() {
		return getRefProxy().getLong();
	}

	@Override
	public int getInt() {
		return getRefProxy().getInt();
	}

	@Override
	public boolean getBoolean() {
		return getRefProxy().getBoolean();
	}

	@Override
	public byte[] getDonneeBinaire() {
		return getRefProxy().getDonneeBinaire();
	}

	@Override
	public boolean isNumerique() {
		return getRefProxy().isNumerique();
	}

	@Override
	public String getNomType() {
		return getRefProxy().getNomType();
	}

	@Override
	public WDObjet getProp(EWDPropriete property) {
		return getRefProxy().getProp(property);
	}

	@Override
	public void setProp(EWDPropriete property, WDObjet value) {
		getRefProxy().setProp(property, value);
	}

	@Override
	public WDObjet get(int index) {
		return getRefProxy().get(index);
	}

	@Override
	public WDObjet getElement(String name, boolean throwError) {
		return getRefProxy().getElement(name, throwError);
	}
}
