package fr.pcsoft.wdjava.geo;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import app.log.Logger;
import app.messages.MessageFormatter;
import app.runtime.AndroidAppRuntime;

/**
 * Geo-tracking of the runtime: a tracking run starts the location service (WDServiceGeolocalisation),
 * which traces its steps here, reports its status, delivers each fix and sets the delay (in minutes)
 * before the next tracking run.
 */
public class WDGeoTracking {
	/** The last fix delivered (null until one comes). */
	public static Location derniereMesure;
	/** The last error reported by the location service (null while it works). */
	public static String derniereErreur;
	/** The delay before the next tracking run, in minutes. */
	public static float delaiProchainSuivi;

	/** Starts a tracking run: the location service serves the next fix. */
	public static void demarrer() {
		Context context = AndroidAppRuntime.instance.context;
		context.startService(new Intent(context, WDServiceGeolocalisation.class));
	}

	/** Traces a step of the location service. */
	public static void a(String message, String[] params) {
		Logger.debug(MessageFormatter.format(message, params));
	}

	/** Delivers a fix. */
	public static void a(Location location) {
		derniereMesure = location;
	}

	/** Sets the delay before the next tracking run, in minutes. */
	public static void a(float minutes) {
		delaiProchainSuivi = minutes;
	}

	/** Reports the status of the location service (its error when it fails); true when tracking goes on. */
	public static boolean a(boolean ok, String error) {
		derniereErreur = ok ? null : error;
		return ok;
	}
}
