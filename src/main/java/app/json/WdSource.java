package app.json;

import app.wd.types.source.ObjetSource;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Fournit au JsonFiller les valeurs WinDev à remplir
 */
public interface WdSource {
	   WDObjet getItem(int length);

	   ObjetSource getRootCollection();
}
