/*
 * Stores field values through Stocker in the file at filePath, with one section per field node
 * name holding value, quid and checksum entries. write escapes line breaks before storing and read
 * restores them. read returns a value only when the stored quid text and checksum match the
 * field's current ones. Node names follow the same shape as in the preferences persister but keep
 * their case, and are cached with support type 3.
 */
package app.persistence;

import app.widget.RenderHost;

import fr.pcsoft.wdjava.core.types.WDChaine;

import app.calendar.labels.StringUtils;
import app.detect.FileUtil;
import app.sdk.core.storage.Stocker;
import common.text.StringDecoder;

public class TextFilePersister extends PersisterBase
{
	/**
	 * Set by the constructor with separators normalised by FileUtil; every Stocker call targets
	 * this path.
	 */
	public String filePath ="" ;
	 /**
	  * Entry names and escape patterns: 0 is the checksum entry, 2 the value entry and 3 the quid
	  * entry. On write, 5 and 4 replace "\n" and "\r". On read, 18 and 19 are turned back into
	  * "\n" and "\r". replaceAll treats its first argument as a regular expression.
	  */
	 public static final String[] keyNames;
		 static {
				String[] keys = new String[20];
				xorDecode(toXorChars(""));
				xorDecode(toXorChars(""));
				keys[0] = xorDecode(toXorChars(""));
				keys[1] = xorDecode(toXorChars(""));
				keys[2] = xorDecode(toXorChars(""));
				keys[3] = xorDecode(toXorChars(""));
				keys[4] = xorDecode(toXorChars(""));
				keys[5] = xorDecode(toXorChars(""));
				keys[6] = xorDecode(toXorChars(""));
				keys[7] = xorDecode(toXorChars(""));
				keys[8] = xorDecode(toXorChars(""));
				keys[9] = xorDecode(toXorChars(""));
         		keys[10] = xorDecode(toXorChars(""));
				keys[11] = xorDecode(toXorChars(""));
				keys[12] = xorDecode(toXorChars(""));
				keys[13] = xorDecode(toXorChars(""));
		        keys[14] = xorDecode(toXorChars(""));
		        keys[15] = xorDecode(toXorChars(""));
		        keys[16] = xorDecode(toXorChars(""));
		        keys[17] = xorDecode(toXorChars(""));
		        keys[18] = xorDecode(toXorChars(""));
		        keys[19] = xorDecode(toXorChars(""));
				keyNames = keys;
	 	}

	/**
	 * Both guard entries are read first. The value entry is read only after they match, with a
	 * null default so that an absent value stays null.
	 */
	@Override
	public String read(RenderHost champ)
	{
		String nomNoeud = keyNames[2] ;
		String nomColonne = buildNodeName(champ) ;
		String quid =Stocker.read(nomColonne,keyNames[3],"",filePath) ;
		String chkSum =Stocker.read( nomColonne, keyNames[0], "",filePath);
		String valeur=null ;
		// The quid is compared as decimal text: a field with QUID 42 matches only an entry of
		// "42", which is the form write stores.
		if (quid.equals(StringDecoder.newBuilder("").append( champ.getQUID()).toString()) && chkSum.equals(champ.getChecksum()))
		{
			valeur= Stocker.read( nomColonne,nomNoeud, null,filePath);
			if (valeur != null)
			{
				// Only an existing value is unescaped; keyNames[18] and keyNames[19] act as
				// regular expressions here.
				valeur = valeur.replaceAll(keyNames[18],"\n") ;
				valeur = valeur.replaceAll(keyNames[19],"\r") ;
			}
		}
		return valeur ;
	}


	/**
	 * The cached name is reused only when it was built for support type 3; otherwise it is rebuilt
	 * and recached for this persister.
	 */
	@Override
	public void write(RenderHost champ, String pValeur)
	{
		String nomNoeud =keyNames[2] ;
		String nomColonne = champ.getNomNoeudPersistance();
		if (nomColonne.equals("") || champ.getTypeSupportPersistance()!=3)
		{
			nomColonne = buildNodeName(champ);
			champ.setNomNoeudPersistance(nomColonne,3);
		}
		
			
		// pValeur is dereferenced here, so a null value throws, whereas the preferences persister
		// stores null as "".
		String val =pValeur.replaceAll("\n", keyNames[5]) ;
		val =val.replaceAll("\r", keyNames[4]) ;
		
		Stocker.write( nomColonne,new WDChaine(nomNoeud),new WDChaine(val),filePath) ;
		
		// The quid is stored as decimal text, the same form read compares against.
		Stocker.write( nomColonne,new WDChaine(keyNames[3]),new WDChaine(StringDecoder.newBuilder("").append(champ.getQUID()).toString()),filePath) ;

		Stocker.write( nomColonne, new WDChaine(keyNames[0]),new WDChaine(champ.getChecksum()),filePath);
	}
	/**
	 * XORs each char in place with a key picked by index modulo 5, then passes the array to
	 * StringDecoder.decode.
	 */
	public static String xorDecode(char[] chars) {
		int keysize = chars.length;
		for (int i = 0; keysize > i; i++) {
			chars[i] = (char) (chars[i] ^ ((i % 5 != 0) ? ((i % 5 != 1) ? ((i % 5 != 2) ? ((i % 5 != 3) ? 85 : 9) : 56) : 11) : 102));
		}
		return StringDecoder.decode(chars);
	}

	/**
	 * A single-character input gets one extra XOR before xorDecode; other inputs are returned
	 * unchanged as a fresh char array.
	 */
	public static char[] toXorChars(String orig) {
		char[] origChars = orig.toCharArray();
		if (origChars.length == 1) {
			origChars[0] ^= 85;
		}
		return origChars;
	}

	/**
	 * Normalises the separators of pFileName via FileUtil and keeps the result as the target of
	 * all reads and writes.
	 */
	public TextFilePersister(String pFileName)
	{
		super();
		filePath=FileUtil.normalizeSeparators(pFileName);
	}
	  
	/**
	 * Window name alone for a window, parent node name plus own name for a column, and window
	 * name, parent-qualified path and own name for a field. The result is normalised for XML but
	 * not lowercased, then cached with support type 3.
	 */
	public String buildNodeName(RenderHost pChamp)
	{
		StringBuffer str = new StringBuffer("");
		if(!pChamp.isFenetre()) {
			if(pChamp.isColonne()) {
				str.append(buildNodeName(pChamp.getPere()));
				str.append("");
				str.append(pChamp.getName());
			} else if(pChamp.isChamp()) {
				str.append(pChamp.getFenetreMere().getNomFenetre());
				str.append(qualifyWithParent("", pChamp, ""));
				str.append("");
				str.append(pChamp.getName());
			}
		} else
			str.append(pChamp.getName());
		String ret =StringUtils.normaliserNomNoeudXML(str.toString());
		pChamp.setNomNoeudPersistance(ret,3) ;
		return ret ;
	}
	
}
