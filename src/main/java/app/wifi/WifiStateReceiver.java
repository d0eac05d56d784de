/*
 * A broadcast receiver tied to a WDServiceConnexionWifi that waits for Wi-Fi to reach a settled
 * state. For the action in INTENT_KEYS[0], it reads the NetworkInfo extra named by INTENT_KEYS[1]
 * and ignores CONNECTING, CONNECTED and DISCONNECTING. Any other detailed state re-enables all
 * configured networks through WifiHelper and stops the service. The service's networksReenabled
 * flag guards this so it happens once.
 */
package app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.net.WDServiceConnexionWifi;

public class WifiStateReceiver extends BroadcastReceiver {
	public static final String[] INTENT_KEYS = { unscramble(toXorChars("")), unscramble(toXorChars(""))};

	/**
	 * Référence vers le service
	 */
	public final WDServiceConnexionWifi service;

	/**
	 * Constructeur
	 */
	public WifiStateReceiver(WDServiceConnexionWifi wifiService) {
		service = wifiService;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Le wifi a-t-il changé de statut?
		if (INTENT_KEYS[0].equals(intent.getAction())) {
			// Requires that the intent carries a NetworkInfo under INTENT_KEYS[1]; without it, the
			// getDetailedState call throws.
			switch (((NetworkInfo) intent.getParcelableExtra(INTENT_KEYS[1])).getDetailedState()) {
			case CONNECTING:
			case CONNECTED:
			case DISCONNECTING:
				return;
			default:
				// Le traitement n'est fait qu'une seule fois
				if (!service.networksReenabled) {
					// The flag is set before the work, so a later broadcast in a non-ignored state
					// skips it.
					service.networksReenabled = true;
					// On réactive tous les réseaux configurés
					WifiManager wm = null;
					try {
						wm = WifiHelper.getWifiManager();
					}
					catch (WifiException e) {
						// Ignore si le wifi n'est pas accessible
					}
					// wm stays null if the lookup failed, and enableAllNetworks then does nothing.
					// The service is stopped either way.
					WifiHelper.enableAllNetworks(wm);
					service.stopSelf();
				}
				break;
			}
		}
	}

    /**
     * XORs in place with five cycling keys, the last being the char '/', then decodes the array
     * with StringDecoder.
     */
    public static String unscramble(char[] input) {
        for(int i = 0; input.length > i; ++i) {
            char c = input[i];
            int key;
            switch(i % 5) {
                case 0:
                    key = 90;
                    break;
                case 1:
                    key = 28;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 122;
                    break;
                default:
                    key = '/';
            }

            input[i] = (char)(c ^ key);
        }

        return StringDecoder.decode(input);
    }

    public static char[] toXorChars(String input) {
        char[] output = input.toCharArray();
        if (output.length == 1) {
            output[0] ^= 47;
        }

        return output;
    }
}
