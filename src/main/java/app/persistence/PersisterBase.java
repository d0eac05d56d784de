/*
 * Common base for the persisters. create is a factory that maps a storage type code to a concrete
 * Persister. qualifyWithParent builds a field name prefixed by the names of its enclosing parents,
 * which the subclasses use when they build node names. flush does nothing here, so persisters that
 * write straight through need not override it.
 */
package app.persistence;

import common.text.StringDecoder;

import app.widget.RenderHost;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import app.messages.MessageFormatter;

public abstract class PersisterBase implements Persister {

	public static final String label;

	static {
		char[] chars = "".toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 59;
		}
		for (int i = 0; chars.length > i; i++) {
			chars[i] = (char) (chars[i] ^ ((i % 5 != 0) ? ((i % 5 != 1) ? ((i % 5 != 2) ? ((i % 5 != 3) ? 59 : 27) : 65) : 28) : 18));
		}
		// label holds the message reported through WDErreurManager when create receives an unknown
		// type code.
		label = StringDecoder.decode(chars);
	}

	/**
	 * Recurses up the getSuperChamp chain. Each step prepends the parent's name to the name built
	 * so far, using a builder seeded with pSep. The name is returned unchanged once a field has no
	 * parent. For a field inside G inside H, the first step adds G and the next adds H, so the
	 * outermost parent ends up first.
	 */
	public String qualifyWithParent(String pShortName, RenderHost pField, String pSep)
	{
		RenderHost parent = pField.getSuperChamp();

		if (parent != null)
		{
			String	ret;

			ret = StringDecoder.newBuilder(pSep).append(parent.getName()).append(pShortName).toString();

			return qualifyWithParent(ret, parent, pSep);
		}
		else
			return pShortName;
	}	
	/**
	 * Type 1 gives a PreferencesPersister and 2 a TextFilePersister on the file named by pOwner.
	 * Type 3 gives an XmlPersister backed by the file named by pOwner, and 4 one backed by the
	 * pOwner value itself. Types 2 and 3 also call pOwner.toString, so a null owner throws there
	 * too. Any other type reports label and returns null.
	 */
	public static  Persister create(int pType, Object pOwner) 
	{
		switch (pType) {
		case 1: // Registry en shared preferences
			pOwner.toString() ; // échoue si pOwner est null
			return new PreferencesPersister() ;
		case 2: // dans un fichier texte
			return new TextFilePersister(pOwner.toString()) ;
		case 3: // XML dans un fichier 
			return new XmlPersister(pOwner,XmlPersister.MODE_FIC) ;
		case 4: // XML dans une chaine
			return new XmlPersister(pOwner,XmlPersister.MODE_STR) ;
		default:
			WDErreurManager.a(MessageFormatter.format(label, new String[0])) ;
			return null ;
		}
	}

	@Override
	public void flush() 
	{
	}

}
