/*
 * Stores each field's value in the app's SharedPreferences under three keys derived from the
 * field's node name: the value, its checksum and its quid. write saves all three in one committed
 * edit. read returns the value only while the stored quid and checksum still equal the field's
 * current ones, so stored data is ignored once either of them changes. Node names are built by
 * buildNodeName and cached on the field with support type 0.
 */
package app.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import app.runtime.AndroidAppRuntime;
import app.calendar.labels.StringUtils;
import app.widget.RenderHost;
import common.text.StringDecoder;

public class PreferencesPersister extends PersisterBase {
    /**
     * Suffixes appended to the node name: index 0 forms the value key, 1 the checksum key and 2
     * the quid key; index 3 is not read here.
     */
    public static final String[] keyNames  = new String[] {
    	xorDecode(toXorChars("")),
    	xorDecode(toXorChars("")),
    	xorDecode(toXorChars("")),
    	xorDecode(toXorChars("")) };

    /**
     * Fetched again on every call, from the preferences file named after the main project's APK
     * name, opened in MODE_MULTI_PROCESS.
     */
    public final SharedPreferences getPreferences() {
    	AndroidAppRuntime appRuntime = AndroidAppRuntime.instance;
        String nomAPK= appRuntime.mainProject.getNomAPK() ;
        return appRuntime.context.getSharedPreferences(nomAPK, Context.MODE_MULTI_PROCESS);
    }

	/**
	 * read always rebuilds the node name instead of using the cached one, which also re-caches it
	 * on the field.
	 */
	@Override
	public String read(RenderHost champ) {
		String nomNoeud = keyNames[0] ;
		String nomColonne = buildNodeName(champ);
		String valeur=null ;
		SharedPreferences prefs =getPreferences();
		if (prefs!=null)
		{
			// A quid or checksum that does not match, including absent entries read back as their
			// defaults, makes read return null.
			long   quid = prefs.getLong(nomColonne+"" +keyNames[2], 0);
			String local_chkSum = prefs.getString(nomColonne+"" +keyNames[1], "");

			if( (quid==champ.getQUID()) && local_chkSum.equals(champ.getChecksum()))
				valeur=prefs.getString(nomColonne+"" +nomNoeud, null);
		}
		return valeur ;
	}



	/**
	 * The cached node name is reused only when it was built for support type 0. A name cached by
	 * another persister, or no name at all, triggers a rebuild, because each persister builds
	 * names differently.
	 */
	@Override
	public void write(RenderHost champ, String pValeur) {
		String nomNoeud =keyNames[0] ;
		String nomColonne = champ.getNomNoeudPersistance();
		if (nomColonne.equals("") || champ.getTypeSupportPersistance()!=0)
		{
			nomColonne = buildNodeName(champ);
			champ.setNomNoeudPersistance(nomColonne,0);
		}
		
		String val =pValeur ;
		// A null value is stored as an empty string, so a later matching read returns "" rather
		// than null.
		if (val==null) val ="" ;

        SharedPreferences sharedPrefs = getPreferences();
        if (sharedPrefs!=null)
        {
			SharedPreferences.Editor editor = sharedPrefs.edit();

			editor.putString(nomColonne+"" +nomNoeud, val);
		
			editor.putLong(nomColonne+"" +keyNames[2],champ.getQUID());
			editor.putString(nomColonne+"" +keyNames[1], champ.getChecksum() );
		
			// commit writes the value, quid and checksum together and synchronously.
			editor.commit() ;
        }

	}



	public static String xorDecode(char[] chars) {
		int keysize = chars.length;
		for (int i = 0; keysize > i; i++) {
			chars[i] = (char) (chars[i] ^ ((i % 5 != 0) ? ((i % 5 != 1) ? ((i % 5 != 2) ? ((i % 5 != 3) ? 80 : 92) : 101) : 40) : 50));
		}
		return StringDecoder.decode(chars);
	}

	public static char[] toXorChars(String orig) {
		char[] origChars = orig.toCharArray();
		if (origChars.length == 1) {
			origChars[0] ^= 80;
		}
		return origChars;
	}

	/**
	 * A window contributes its own name, and a column prefixes its parent's node name, computed
	 * recursively. A field joins its window's name, its parent-qualified path and its own name.
	 * The result goes through StringUtils.normaliserNomNoeudXML and is lowercased, so names that
	 * differ only in case share keys. It is then cached on the field with support type 0.
	 */
	public String buildNodeName(RenderHost pChamp) {

		StringBuffer str = new StringBuffer("");
		String title = "";
		if (!pChamp.isFenetre()) {

			if(pChamp.isColonne())
				str.append(buildNodeName(pChamp.getPere()) + pChamp.getName());

			else if(pChamp.isChamp()) {
				str.append(pChamp.getFenetreMere().getNomFenetre());
				str.append(qualifyWithParent("",pChamp, ""));
				str.append("");
				title = pChamp.getName() ;
				str.append(title);
			}
		} else
			str.append((title = pChamp.getName()));



		String ret = StringUtils.normaliserNomNoeudXML(str.toString()).toLowerCase();
		pChamp.setNomNoeudPersistance(ret, 0);
		return ret;
	}
}
