/*
 * Converts an org.json leaf value into a WinDev object. It checks, in order, for JSONObject.NULL,
 * the two Boolean constants, Integer, Long and other numbers, and falls back to a string.
 */
package app.json;

import app.text.objects.WDObjectFactory;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import org.json.JSONObject;

public class WdValueConverter {

    static {
        // The same per-index XOR over five cycling keys is applied to a char array, which is then
        // passed to StringDecoder.decode.
        char[] chars = "".toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x26;
        }

        for(int i = 0; chars.length > i; ++i) {
            char c = chars[i];
            int key;
            switch(i % 5) {
                case 0:
                    key = 2;
                    break;
                case 1:
                    key = 48;
                    break;
                case 2:
                    key = 9;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 38;
            }

            chars[i] = (char)(c ^ key);
        }

        StringDecoder.decode(chars);
		Object nullValue = JSONObject.NULL;
	}

	public static final WDObjet toWdObject(Object object) {
        // These are identity checks. A Boolean that is not the Boolean.TRUE or Boolean.FALSE
        // instance fails them and falls through to the string case.
        if(object==JSONObject.NULL) {
        	return WDObjet.NULL;
        }
        if(object==Boolean.TRUE) {
        	return WDObjectFactory.createBoolean(true);
        }
        if(object==Boolean.FALSE) {
        	return WDObjectFactory.createBoolean(false);
        }

        if(object instanceof Number) {
        	if(object instanceof Integer) {
        		return WDObjectFactory.createInteger((Integer)object);
        	}
        	if(object instanceof Long) {
        		return WDObjectFactory.createLong(((Long)object).longValue());
        	}
        	// Any other Number, for example a Double of 2.5 or a BigDecimal, becomes a double, so
        	// values beyond double precision are rounded.
        	return WDObjectFactory.createDouble(((Number)object).doubleValue());
        }
        // Anything left, such as a JSONObject passed in directly, becomes a WDChaine built from
        // toString.
        return new WDChaine(object.toString());
	}
}
