package app.types.source;

import app.text.TextConverter;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * An array held outside the runtime's own values (e.g. an array property of a native object): elements by
 * 1-based index or by name, element count (..Occurrence), clear, add at the end.
 */
public abstract class IndexedSource extends WDObjet {

	/** The element at a 0-based index, or null outside the array. */
	public abstract WDObjet getItem(long index);

	/** The element with this name. */
	public abstract WDObjet getNamedItem(String name, boolean param);

	/** The element count. */
	public abstract long size();

	/** Removes every element. */
	public abstract void clear();

	/** Adds a value after the last element. */
	public abstract void add(WDObjet value);

	/** The runtime class of the elements. */
	public abstract Class getValueClass();

	/** The type code of the elements. */
	public abstract int getTypeId();

	/**
	 * The element at a 1-based index; the index after the last element is a slot that adds the value
	 * assigned to it; any other index outside the array is the runtime's error.
	 */
	@Override
	public WDObjet get(int index) {
		WDObjet item = getItem(TextConverter.toZeroBased(index));
		if (item == null && index == size() + 1) {
			return new AppendSlot(this);
		}
		if (item == null) {
			WDErreurManager.a(getNomType() + ": no element " + index + " (" + size() + " elements)");
		}
		return item;
	}

	@Override
	public WDObjet getElement(String name, boolean throwError) {
		return getNamedItem(name, throwError);
	}

	@Override
	public WDObjet getProp(EWDPropriete property) {
		if (property == EWDPropriete.PROP_OCCURRENCE) {
			return getOccurrence();
		}
		return super.getProp(property);
	}

	@Override
	public boolean isTableau() {
		return true;
	}

	@Override
	public long getTotalCount() {
		return size();
	}

	/** The slot after the last element: the value assigned to it is added to the array. */
	private static final class AppendSlot extends WDObjet {

		private final IndexedSource source;

		AppendSlot(IndexedSource source) {
			this.source = source;
		}

		@Override
		public void setValeur(WDObjet value) {
			source.add(value);
		}

		@Override
		public WDObjet getValeur() {
			WDErreurManager.a(source.getNomType() + ": no element " + (source.size() + 1));
			return null;
		}

		@Override
		public String getString() {
			return getValeur().getString();
		}
	}
}
