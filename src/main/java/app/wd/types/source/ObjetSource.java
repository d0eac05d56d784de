package app.wd.types.source;

import fr.pcsoft.wdjava.core.WDObjet;

/** A value that holds a collection of values: its element count and its elements by index. */
public interface ObjetSource {

	long count();

	WDObjet get(int index);

	/** The type code of the value that holds the collection. */
	int getSourceTypeCode();
}
