package app.wifi;

import app.runtime.AndroidAppRuntime;
import app.runtime.Command;

/**
 * Tâche de nettoyage des fonctions offertes par Wifi
 */
public final class WifiCleanup extends Command {
	@Override
	public void release() {
		// On désinscrit d'abord les différentes instances en place
		if(WifiHelper.connectReceiver!=null) {        	 
			 AndroidAppRuntime.instance.context.unregisterReceiver(WifiHelper.connectReceiver);
			 WifiHelper.connectReceiver = null;
		}
		if(WifiHelper.scanReceiver!=null) {        	 
			 AndroidAppRuntime.instance.context.unregisterReceiver(WifiHelper.scanReceiver);
			 WifiHelper.scanReceiver = null;
		}
		// S'il était abonné
		if(WifiHelper.registered) {
			// on réactive tous les réseaux configurés
			try {
				WifiHelper.enableAllNetworks(WifiHelper.getWifiManager());
			} catch(Exception ignored) {
				
			}
		}
	}
}
