/*
 * Walks an already-parsed org.json value tree and writes it into WinDev objects, starting from the
 * slot held in currentValue. fillFromJson recurses. A JSONObject becomes the root collection from
 * source, with one member per key. A JSONArray becomes the item that source returns for its
 * length. Any other value is converted in place. currentValue is shared state: each step moves it
 * to the child slot before recursing, so the caller must point it at the target before the first
 * call. As a JSONTokener subclass, it also hands syntax errors to WDErreurManager.a.
 */
package app.json;

import app.text.TextConverter;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDKeyValueCollection;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonFiller extends JSONTokener {
	public final static String label;

    static {
        // label is built by XOR-ing each character with a key that cycles through five values by
        // index, then passing the array to StringDecoder.decode.
        char[] chars = "".toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0xf;
        }

        for(int i = 0; chars.length > i; ++i) {
            char c = chars[i];
            int key;
            switch(i % 5) {
                case 0:
                    key = 9;
                    break;
                case 1:
                    key = 96;
                    break;
                case 2:
                    key = 110;
                    break;
                case 3:
                    key = 119;
                    break;
                default:
                    key = 15;
            }

            chars[i] = (char)(c ^ key);
        }

        label = StringDecoder.decode(chars);
    }

    /**
     * The slot that the next fillFromJson step writes into. Recursion replaces it with each child
     * slot and never restores it, so after a call it is not necessarily the root.
     */
    public WDObjet currentValue;
    /**
     * Supplies the containers: getRootCollection for objects and getItem(length) for arrays. It
     * defaults to VariantSource.
     */
    public WdSource source = new VariantSource();

	public JsonFiller(String json) {
		super(json);
	}

	public final void fillFromJson(Object jsonObject) {
		if(jsonObject instanceof JSONObject) {
			// on considère que le source est un ObjetSource
			JSONObject jsonWithMap = (JSONObject)jsonObject;
			// The cast requires source to return a WDKeyValueCollection here; any other type
			// throws ClassCastException.
			WDKeyValueCollection collection = (WDKeyValueCollection)source.getRootCollection();
			// The new collection is stored into the current slot before currentValue moves on to
			// its members.
			currentValue.setValeur(collection);
			
			// On récupère chaque membre
			Iterator<String> it = jsonWithMap.keys();
			
			
			while(it.hasNext()){
				String keyName = it.next();
				try {
					// La valeur
					Object value = jsonWithMap.get(keyName);
					
					// On demande la clé au keyName
					currentValue = collection.getMembre(keyName);
					// For each key, the member slot is fetched and added with flag 1, then the
					// nested value is filled into that slot by recursion.
					collection.ajouteMembre(currentValue, 1);
					
					fillFromJson(value);
				} catch (JSONException e) {
					// A JSONException from get is rethrown unchecked through sneakyThrow, so
					// fillFromJson declares no checked exception.
					throw sneakyThrow(e);
				}
			}
		} else if(jsonObject instanceof JSONArray){
			JSONArray jsonArray = (JSONArray)jsonObject;
			int len = jsonArray.length();
			// The container is sized from the JSON length up front. For example, [10,20,30] asks
			// source for getItem(3).
			WDObjet value = source.getItem(len);
			currentValue.setValeur(value);
			// Each index i goes through TextConverter.toOneBased before value.get, so the JSON
			// index and the WinDev index are not used interchangeably.
			for(int i=0; i<len; i++) {
				// La valeur
				try {
					// On récupère la cellule à l'indice i
					currentValue = value.get(TextConverter.toOneBased(i));
					
					Object valueObjet = jsonArray.get(i);
					
					fillFromJson(valueObjet);

				} catch (JSONException e1) {
					throw sneakyThrow(e1);
				}
			}
		} else {
			// il s'agit d'une valeur
			if(jsonObject instanceof String) {
				// Strings are wrapped directly as WDChaine. Every other leaf, such as numbers,
				// booleans and JSONObject.NULL, goes through WdValueConverter.
				currentValue.setValeur(new WDChaine(jsonObject.toString()));
			} else {
				currentValue.setValeur(WdValueConverter.toWdObject(jsonObject));
			}
		}
	}

	// Le JSON mal formé est une erreur du runtime, avec le message du tokenizer
	@Override
	public JSONException syntaxError(String message) {
		WDErreurManager.a(super.syntaxError(message));
		return null;
	}

	// Relance l'exception vérifiée sans la déclarer
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original checked exception propagates as it
		// is. The RuntimeException return type only lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}
}
