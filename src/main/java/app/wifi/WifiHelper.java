/*
 * Holds the Wi-Fi state shared across app.wifi: two broadcast receivers and the registered flag,
 * which WifiCleanup reads and clears. Loading the class adds a WifiCleanup to the runtime, so
 * cleanup is in place once the helper is first touched. getWifiManager looks up the system service
 * by a key from STRINGS and throws WifiException when the lookup returns null. enableAllNetworks
 * re-enables every configured network. Both methods are used by WifiCleanup and WifiStateReceiver.
 */
package app.wifi;

import android.content.BroadcastReceiver;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import app.messages.MessageFormatter;
import app.runtime.AndroidAppRuntime;

import common.text.StringDecoder;

import java.util.Iterator;
import java.util.List;

public class WifiHelper {
	/**
	 * Each entry is built at class load through toXorChars and then unscramble. Only indexes 23
	 * and 24 are read in this class.
	 */
	public final static String STRINGS[] = { 
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars("")),
		unscramble(toXorChars(""))};
	/**
	 * Id de notre receiver pour la connexion
	 */
	public static BroadcastReceiver connectReceiver = null;
	/**
	 *	Id du receiver pour le scan
	 */
	public static BroadcastReceiver scanReceiver = null;
	/**
	 * Flag indiquant si l'on a souscrit aux services de changement de wifi
	 */
	public static boolean registered = false;

	static {
		// The static initializer runs once per class load, so only one WifiCleanup is added
		// however often the helper is used.
		AndroidAppRuntime.instance.addListener(new WifiCleanup());
	}

    /**
     * Returns the string's chars, flipping the char with a fixed XOR only when the input is
     * exactly one char long.
     */
    public static char[] toXorChars(String input) {
        char[] output = input.toCharArray();
        if (output.length == 1) {
            output[0] ^= 19;
        }

        return output;
    }

    /**
     * XORs each char in place with a key that cycles every five positions, then hands the array to
     * StringDecoder.decode.
     */
    public static String unscramble(char[] input) {
        for(int i = 0; input.length > i; ++i) {
            char c = input[i];
            int key;
            switch(i % 5) {
                case 0:
                    key = 71;
                    break;
                case 1:
                    key = 22;
                    break;
                case 2:
                    key = 16;
                    break;
                case 3:
                    key = 63;
                    break;
                default:
                    key = 19;
            }

            input[i] = (char)(c ^ key);
        }

        return StringDecoder.decode(input);
    }

    /**
	 * Accesseur au WifiManager
	 */
	public static final WifiManager getWifiManager() throws WifiException {
		// The service name is STRINGS[23]. A null lookup becomes a WifiException whose message is
		// formatted from STRINGS[24] with no arguments.
		WifiManager wifiManager = (WifiManager) AndroidAppRuntime.instance.getSystemService(STRINGS[23]);
		if (wifiManager!=null) {
			return wifiManager;
		}
		throw new WifiException(MessageFormatter.format(STRINGS[24], new String[0]));
	}

	/**
	 * Réactive tous les réseaux configurés, sans désactiver les autres
	 */
	public final static void enableAllNetworks(WifiManager wifiManager) {
		// A null manager is a no-op, which is what WifiStateReceiver relies on when the lookup
		// fails.
		if (wifiManager != null) {
			// Récupère la liste de tous les réseaux
			List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
			// A null list from getConfiguredNetworks leaves every network unchanged.
			if (networks == null) {
				return;
			}
			Iterator<WifiConfiguration> iterator = networks.iterator();
			while (iterator.hasNext()) {
				// Passing false re-enables each network without disabling the others.
				wifiManager.enableNetwork(iterator.next().networkId, false);
			}
		}
	}

}
