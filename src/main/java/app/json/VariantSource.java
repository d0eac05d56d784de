package app.json;

import app.wd.types.VariantArray;
import app.wd.types.source.ObjetSource;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDKeyValueCollection;

/**
 * Les valeurs du runtime que le JsonFiller remplit : un tableau de variants pour un tableau JSON, une
 * collection de membres nommés pour un objet JSON.
 */
public class VariantSource implements WdSource {

	@Override
	public WDObjet getItem(int length) {
		return new VariantArray(length);
	}

	@Override
	public ObjetSource getRootCollection() {
		return new WDKeyValueCollection();
	}
}
