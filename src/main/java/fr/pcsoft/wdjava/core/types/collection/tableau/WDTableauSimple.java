package fr.pcsoft.wdjava.core.types.collection.tableau;

import app.array.ArrayBase;
import app.array.ArrayLike;
import app.text.objects.WDObjectFactory;
import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A dynamic array: its bounds change when it is given new ones or a larger series; its elements are
 * variables of one type (typeCode, made by WDObjectFactory). One dimension keeps its elements in
 * items, more keep one sub-array per index of the first dimension.
 */
public class WDTableauSimple extends ArrayBase {

	/** An array with the initial flags, the bounds bornes[debut..] and elements of type typeElement. */
	public WDTableauSimple(int flags, int[] bornes, int debut, int typeElement) {
		this.flags = flags;
		this.typeCode = typeElement;
		setBounds(bornes, debut);
	}

	/** Gives the array the bounds bornes[debut..]: elements kept where they fit, new ones at their type's initial value. */
	@Override
	public void setBounds(int[] bornes, int debut) {
		dimensions = bornes.length - debut;
		bounds = Arrays.copyOfRange(bornes, debut, bornes.length);
		count = bornes[debut];
		if (dimensions == 1) {
			if (items == null) {
				items = new ArrayList<>(count);
			}
			while (items.size() > count) {
				items.remove(items.size() - 1);
			}
			while (items.size() < count) {
				items.add(WDObjectFactory.create(typeCode));
			}
			subItems = null;
			return;
		}
		ArrayBase[] anciens = subItems;
		subItems = new ArrayBase[count];
		for (int k = 0; k < count; k++) {
			if (anciens != null && k < anciens.length) {
				subItems[k] = anciens[k];
				((ArrayLike) subItems[k]).setBounds(bornes, debut + 1);
			} else {
				subItems[k] = new WDTableauSimple(flags, bornes, debut + 1, typeCode);
			}
		}
		items = null;
	}

	/** The index given; null adds an element at the end of a one-dimension array and gives its index. */
	@Override
	public int getIndex(WDObjet index, int bound) {
		if (index != null) {
			return index.getInt();
		}
		items.add(WDObjectFactory.create(typeCode));
		bounds[0] = ++count;
		return count;
	}

	/** Same number of dimensions and same element type. */
	@Override
	public boolean isCompatible(ArrayBase other) {
		return other.dimensions == dimensions && other.typeCode == typeCode;
	}

	@Override
	public boolean isTableauFixe() {
		return false;
	}

	/** Takes a copy of the source's bounds and cloned elements. */
	@Override
	public void assign(ArrayLike source) {
		assign(((ArrayBase) source).getClone(), false);
	}

	/** Written as "fixed array" in the type description. */
	@Override
	public boolean getTypeInfoFlag() {
		return isTableauFixe();
	}

	/** An array has no part reached by name. */
	@Override
	public WDObjet getPropertyAccessor(String name) {
		return null;
	}
}
