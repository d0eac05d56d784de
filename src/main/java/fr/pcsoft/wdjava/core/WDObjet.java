package fr.pcsoft.wdjava.core;

import app.calendar.labels.DataSink;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Base of every value, control and window that generated code handles. The base holds no value:
 * it reads as the empty string and zero. Value types override the reads and setValeur; controls
 * override getProp/setProp.
 */
public class WDObjet implements Cloneable {

	/** The null value. */
	public static final WDObjet NULL = new WDObjet();

	public String getString() {
		return "";
	}

	public double getDouble() {
		String text = getString().trim();
		if (text.isEmpty()) {
			return 0;
		}
		try {
			return Double.parseDouble(text.replace(',', '.'));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public long getLong() {
		return (long) getDouble();
	}

	public int getInt() {
		return (int) getLong();
	}

	public boolean getBoolean() {
		return getDouble() != 0;
	}

	public BigDecimal getBigDecimal() {
		return BigDecimal.valueOf(getDouble());
	}

	public BigDecimal getCurrency() {
		return getBigDecimal();
	}

	public byte[] getDonneeBinaire() {
		return getString().getBytes();
	}

	public WDObjet getValeur() {
		return this;
	}

	public boolean isNumerique() {
		return false;
	}

	public boolean isSerie() {
		return false;
	}

	public boolean isMemoBinaire() {
		return false;
	}

	public boolean isValeurNull() {
		return this == NULL;
	}

	public boolean isVariableInterne() {
		return false;
	}

	public String getNomType() {
		return getClass().getSimpleName();
	}

	/** This object as the given type, or null when it is not one. */
	public <T> T checkType(Class<T> type) {
		return type.isInstance(this) ? type.cast(this) : null;
	}

	public WDObjet getClone() {
		if (this == NULL) {
			return this;
		}
		try {
			return (WDObjet) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	public void setValeur(WDObjet value) {
		WDErreurManager.a(getNomType() + ": no value can be assigned");
	}

	public void setValeur(String value) {
		setValeur(new WDChaine(value));
	}

	public void setValeur(int value) {
		setValeur(new WDEntier4(value));
	}

	public void setValeur(long value) {
		setValeur(new WDEntier8(value));
	}

	public void setValeur(double value) {
		setValeur(new WDReel(value));
	}

	public void setValeur(boolean value) {
		setValeur(new WDBooleen(value));
	}

	public void setValeur(byte[] value) {
		setValeur(new WDBuffer(value));
	}

	/** Gives the variable its type's initial value. */
	public void razVariable() {
		setValeur(NULL);
	}

	public void release() {
	}

	public WDObjet get(int index) {
		WDErreurManager.a(getNomType() + ": no element " + index);
		return null;
	}

	public WDObjet get(long index) {
		return get((int) index);
	}

	public WDObjet get(String name) {
		return getElement(name, true);
	}

	public WDObjet get(WDObjet key) {
		return key.isNumerique() ? get(key.getInt()) : get(key.getString());
	}

	public WDObjet getElement(String name, boolean throwError) {
		if (throwError) {
			WDErreurManager.a(getNomType() + ": no element " + name);
		}
		return null;
	}

	public WDObjet getProp(EWDPropriete property) {
		WDErreurManager.a(getNomType() + ": no property " + property.a());
		return null;
	}

	public void setProp(EWDPropriete property, WDObjet value) {
		WDErreurManager.a(getNomType() + ": no property " + property.a());
	}

	public void setProp(EWDPropriete property, String value) {
		setProp(property, new WDChaine(value));
	}

	public void setProp(EWDPropriete property, int value) {
		setProp(property, new WDEntier4(value));
	}

	public void setProp(EWDPropriete property, boolean value) {
		setProp(property, new WDBooleen(value));
	}

	/** Compares as numbers when either side is a number, else as strings. */
	public int compare(WDObjet other) {
		if (isNumerique() || other.isNumerique()) {
			return Double.compare(getDouble(), other.getDouble());
		}
		return getString().compareTo(other.getString());
	}

	public boolean opEgal(WDObjet other) {
		return compare(other) == 0;
	}

	public boolean opEgal(int value) {
		return opEgal(new WDEntier4(value));
	}

	public boolean opEgal(String value) {
		return opEgal(new WDChaine(value));
	}

	public boolean opDiff(String value) {
		return !opEgal(value);
	}

	public boolean opInfEgal(WDObjet other) {
		return compare(other) <= 0;
	}

	/** Sum when both sides are numbers, else concatenation. */
	public WDObjet opPlus(WDObjet other) {
		if (isNumerique() && other.isNumerique()) {
			double sum = getDouble() + other.getDouble();
			return sum == Math.rint(sum) && Math.abs(sum) < Long.MAX_VALUE ? new WDEntier8((long) sum) : new WDReel(sum);
		}
		return new WDChaine(getString() + other.getString());
	}

	public WDObjet opPlus(int value) {
		return opPlus(new WDEntier4(value));
	}

	public WDObjet opPlus(String value) {
		return opPlus(new WDChaine(value));
	}

	public void opInc() {
		setValeur(getLong() + 1);
	}

	/** The variable's type code (0: no particular type). */
	public int getTypeVar() {
		return 0;
	}

	/** The type code of the values the variable holds: for a plain value, its own. */
	public int getTypeCode() {
		return getTypeVar();
	}

	public boolean isNull() {
		return isValeurNull();
	}

	public boolean isTableau() {
		return false;
	}

	public boolean isTableauAssociatif() {
		return false;
	}

	/** Number of dimensions: a plain value has none. */
	public int getDimensionCount() {
		return 0;
	}

	/** Number of elements held: a plain value holds none. */
	public long getTotalCount() {
		return 0;
	}

	public WDEntier4 getOccurrence() {
		return new WDEntier4(getTotalCount());
	}

	public WDBooleen getVide() {
		return new WDBooleen(getString().isEmpty());
	}

	/** The element at the zero-based offset, elements taken in order. */
	public WDObjet getAtOffset(long offset) {
		return get(offset + 1);
	}

	public WDObjet getElement(String name) {
		return getElement(name, true);
	}

	/** Assignment by copy (=). */
	public void opCopie(WDObjet value) {
		setValeur(value);
	}

	/** Assignment by reference (<-): a plain value has no reference to share, its value is copied. */
	public void opPriseReference(WDObjet value) {
		setValeur(value);
	}

	/** The allocator that creates the values this variable holds: a plain value has none. */
	public IWDAllocateur getAllocator() {
		return null;
	}

	/** Writes the variable's type description (for the debugger): its type code. */
	public void dbgWriteInfoType(DataSink writer) throws IOException {
		writer.writeInt(getTypeVar());
	}

	@Override
	public String toString() {
		return getString();
	}
}
