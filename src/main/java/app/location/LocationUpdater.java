/*
 * Gets one position from the Google Play services fused location API, passes it to WDGeoTracking
 * and then stops its LocationHost. The constructor builds the client only when c.b.b.a.d.e.d.c
 * returns 0, and otherwise reports that code. a(Bundle) either finishes with the last known fix,
 * or posts a two-minute LocationTimeoutTask and asks for one live update, which onLocationChanged
 * delivers. a(ConnectionResult) may start a resolution guarded by the resolving flag and answered
 * through LocationResolutionReceiver. All other failures go to reportError, which stores the error
 * text in preferences.
 */
package app.location;

import app.log.Logger;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import app.runtime.AndroidAppRuntime;
import app.calendar.labels.MessageDispatcher;
import app.activity.ActivityHolder;

import fr.pcsoft.wdjava.geo.WDGeoTracking;

import java.util.List;

public final class LocationUpdater implements LocationListener, c.b.b.a.d.o.e.b_2, c.b.b.a.d.o.e.c_2
{
	/**
	 * Methods refer to entries only by index: strings[3] is the preference key for the stored
	 * error text and strings[2] is the key for the first-request time.
	 */
	public final static String[] strings = {
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) ),
			decode( stringToChars( "" ) )
	};
	/**
	 * Set while a resolution is pending, so that repeated failure callbacks don't start a second
	 * one. reportError, a(Bundle) and LocationResolutionReceiver clear it.
	 */
	public boolean resolving = false;
	public c.b.b.a.d.o.e apiClient = null;
	public LocationHost host = null;
	/**
	 * The same instance is posted and removed, so removeCallbacks finds the one that was
	 * scheduled.
	 */
	public Runnable timeoutTask = new LocationTimeoutTask( this );

	public LocationUpdater( LocationHost hoteDeServiceGeolocalisation )
	{
		WDGeoTracking.a( strings[20], new String[0] );
		this.host = hoteDeServiceGeolocalisation;
		int erreur = c.b.b.a.d.e.d.c( hoteDeServiceGeolocalisation.getContext() );
		if( erreur == 0 )
		{
			WDGeoTracking.a( strings[21], new String[0] );
			c.b.b.a.d.o.e.a_2 builder = new c.b.b.a.d.o.e.a_2( hoteDeServiceGeolocalisation.getContext() );
			Logger.checkNotNull( this, "" );
			builder.o.add( this );
			Logger.checkNotNull( this, "" );
			builder.p.add( this );
			c.b.b.a.d.o.a_2 api = LocationServices.API;
			Logger.checkNotNull( api, "" );
			builder.j.put( api, null );
			List list = api.a_5.a();
			builder.c_4.addAll( list );
			builder.b.addAll( list );
			apiClient = builder.a();
			if( apiClient.c() && apiClient.d() )
			{
				return;
			}
			WDGeoTracking.a( strings[19], new String[0] );
			apiClient.a();
		}
		else
		{
			reportError( erreur );
		}
	}

	/**
	 * Calls onStop on the host when one is set. A null host is skipped.
	 */
	public final void stopHost()
	{
		WDGeoTracking.a( strings[15], new String[0] );
		if( host != null )
		{
			host.onStop();
		}
	}

	/**
	 * Stores the text for erreur under strings[3] with a synchronous commit, then reports it with
	 * WDGeoTracking.a(false, text). The finally block passes 15f and stops the host even if
	 * reporting throws.
	 */
	public final void reportError( int erreur )
	{
		WDGeoTracking.a( strings[4], new String[0] );
		resolving = false;
		String libelleErreur = c.b.b.a.d.e.d.b( erreur );
		SharedPreferences prefs = AndroidAppRuntime.instance.getPreferences();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString( strings[3], libelleErreur );
		editor.commit();
		try
		{
			WDGeoTracking.a( false, libelleErreur );
		}
		finally
		{
			WDGeoTracking.a( 15.0F );
			stopHost();
		}
	}

	@Override
	public void a( Bundle bundle )
	{
		WDGeoTracking.a( strings[1], new String[0] );

		resolving = false;

		SharedPreferences prefs = AndroidAppRuntime.instance.getPreferences();
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove( strings[3] );

		// A stored 0 means no first request yet. The current time is written only then and is kept
		// afterwards.
		long instantPremiereDemande = prefs.getLong( strings[2], 0 );
		if( instantPremiereDemande == 0 )
		{
			instantPremiereDemande = System.currentTimeMillis();
			editor.putLong( strings[2], instantPremiereDemande );
		}

		editor.commit();

		if( WDGeoTracking.a( true, "" ) )
		{
			Location mesureEnCache = LocationServices.FusedLocationApi.getLastLocation( apiClient );

			if( mesureEnCache != null )
			{
				WDGeoTracking.a( strings[8], new String[0] );
				AndroidAppRuntime runtime = AndroidAppRuntime.instance;

				MessageDispatcher.getHandler().removeCallbacks( timeoutTask );
				SharedPreferences preferences = runtime.getPreferences();
				// When strings[10] is false, the cached fix is not passed on at all, and the
				// method only stops the host below.
				if( preferences.getBoolean( strings[10], false ) )
				{
					// The previous values must be read before the new fix overwrites them, because
					// the speed needs both. Float.MIN_VALUE and 0 mark a value that was never
					// stored.
					float previousLatitude = preferences.getFloat( strings[6], Float.MIN_VALUE );
					float previousLongitude = preferences.getFloat( strings[7], Float.MIN_VALUE );
					long previousDate = preferences.getLong( strings[11], 0 );
					long now = System.currentTimeMillis();

					SharedPreferences.Editor ed = preferences.edit();
					ed.remove( strings[3] );
					ed.putFloat( strings[6], (float)mesureEnCache.getLatitude() );
					ed.putFloat( strings[7], (float)mesureEnCache.getLongitude() );
					ed.putLong( strings[11], now );
					ed.commit();
					float frequenceRaffraichissementEnCache = 1f;
					try
					{
						// A running runtime gets the fix directly. Otherwise, unless the runtime
						// is stopping, a LocationBroadcastReceiver registered for strings[14]
						// carries the fix, bit 5 of flags2 is set, and the launch intent is
						// started when shouldRelaunch is false.
						if( runtime.isRunning() )
						{
							WDGeoTracking.a( mesureEnCache );
						}
						else
						{
							if( !runtime.isStopping() )
							{

								WDGeoTracking.a( strings[5], new String[0] );
								BroadcastReceiver receiver = new LocationBroadcastReceiver( this, mesureEnCache );
								Context c = runtime.context;
								boolean reprise = runtime.shouldRelaunch();
								runtime.flags2 |= 1 << 5;
								c.registerReceiver( receiver, new IntentFilter( strings[14] ) );
								if( !reprise )
								{
									WDGeoTracking.a( strings[12], new String[0] );
									Intent intent = runtime.getPackageManager().getLaunchIntentForPackage( c.getPackageName() );
									// NEW_TASK lets startActivity run from a context that is not
									// an activity.
									intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );
									c.startActivity( intent );
								}

							}
						}
					}
					catch( Throwable e )
					{
						try
						{
							if( previousLatitude != Float.MIN_VALUE && previousLongitude != Float.MIN_VALUE && previousDate > 0 )
							{
								float[] results = new float[1];
								Location.distanceBetween( previousLatitude, previousLongitude, mesureEnCache.getLatitude(), mesureEnCache.getLongitude(), results );
								float speed = 3.6f * ( results[0] / ( (float)( now - previousDate ) / 1000f ) );
								if( speed <= 1 )
								{
									frequenceRaffraichissementEnCache = 10f;
								}
								else if( speed <= 5 )
								{
									frequenceRaffraichissementEnCache = 5f;
								}
								else if( speed <= 20 )
								{
									frequenceRaffraichissementEnCache = 1f;
								}
								else
								{
									frequenceRaffraichissementEnCache = .5f;
								}
							}
							else
							{
								frequenceRaffraichissementEnCache = .5f;
							}
						}
						finally
						{
							WDGeoTracking.a( strings[13], new String[0] );
							WDGeoTracking.a( frequenceRaffraichissementEnCache );
						}
						throw e;
					}

					// the speed in km/h since the previously stored position selects the refresh frequency
					if( previousLatitude != Float.MIN_VALUE && previousLongitude != Float.MIN_VALUE && previousDate > 0 )
					{
						float[] results = new float[1];
						Location.distanceBetween( previousLatitude, previousLongitude, mesureEnCache.getLatitude(), mesureEnCache.getLongitude(), results );
						// Metres per second times 3.6 gives km/h. For example, 500 m in 60000 ms
						// is 30 km/h, which gives 0.5, while 100 m in 120000 ms is 3 km/h, which
						// gives 5. A zero interval gives infinity or NaN, and both fall through to
						// 0.5.
						float speed = 3.6f * ( results[0] / ( (float)( now - previousDate ) / 1000f ) );
						if( speed <= 1 )
						{
							frequenceRaffraichissementEnCache = 10f;
						}
						else if( speed <= 5 )
						{
							frequenceRaffraichissementEnCache = 5f;
						}
						else if( speed <= 20 )
						{
							frequenceRaffraichissementEnCache = 1f;
						}
						else
						{
							frequenceRaffraichissementEnCache = .5f;
						}
					}
					else
					{
						frequenceRaffraichissementEnCache = .5f;
					}
					WDGeoTracking.a( strings[13], new String[0] );
					WDGeoTracking.a( frequenceRaffraichissementEnCache );
				}
				// Any cached fix ends the request here, whatever strings[10] holds.
				stopHost();
				return;
			}
		}
		// The timeout is posted before the request so that a fix arriving quickly can still cancel
		// it.
		MessageDispatcher.getHandler().postDelayed( timeoutTask, 120000L );
		LocationRequest request = new LocationRequest();
		request.setInterval( 1000L );
		request.setFastestInterval( 1000L );
		request.setNumUpdates( 1 );
		request.setPriority( LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY );
		WDGeoTracking.a( strings[0], new String[0] );
		LocationServices.FusedLocationApi.requestLocationUpdates( apiClient, request, this );
	}

	/**
	 * Cancels the timeout first so that LocationTimeoutTask cannot also run for this request, then
	 * delivers the fix and stops the host.
	 */
	@Override
	public void onLocationChanged( Location location )
	{
		MessageDispatcher.getHandler().removeCallbacks( timeoutTask );
		WDGeoTracking.a( location );
		stopHost();
	}

	/**
	 * Removes this listener's updates and calls the client's b(), but only when the client exists
	 * and c() is true.
	 */
	public void removeUpdates()
	{
		WDGeoTracking.a( strings[18], new String[0] );
		if( apiClient != null && apiClient.c() )
		{
			LocationServices.FusedLocationApi.removeLocationUpdates( apiClient, this );
			apiClient.b();
		}
	}

	/**
	 * Returns at once while resolving is set. When e() is true and an activity is available, it
	 * starts a resolution on that activity; otherwise the code goes to reportError.
	 */
	@Override
	public void a( ConnectionResult connectionResult )
	{
		WDGeoTracking.a( strings[17], new String[0] );
		if( resolving )
		{
			return;
		}

		resolving = true;

		int erreur = connectionResult.b();

		Activity activity = ActivityHolder.getActivityOrRefresh( true );
		if( connectionResult.e() && activity != null )
		{
			BroadcastReceiver receiver = new LocationResolutionReceiver( this, erreur, activity );
			// Registered before the resolution starts so its result broadcast is not missed. The
			// receiver keeps erreur so that a refused resolution reports the original code.
			activity.registerReceiver( receiver, new IntentFilter( strings[16] ) );
			try
			{
				connectionResult.a( activity, 4108 );
				return;
			}
			catch( IntentSender.SendIntentException e )
			{
				activity.unregisterReceiver( receiver );
				apiClient.a();
			}
		}
		else
		{
			reportError( erreur );
		}

	}

	@Override
	public void a( int cause )
	{
	}

	public static void stopTracking( LocationUpdater hoteDeServiceGeolocalisation )
	{
		hoteDeServiceGeolocalisation.stopHost();
	}

	/**
	 * Returns a new array, which decode changes in place. A one-character input is first XORed
	 * with 125.
	 */
	public static char[] stringToChars( String str )
	{
		char[] result = str.toCharArray();
		if( result.length == 1 )
		{
			result[0] ^= 125;
		}
		return result;
	}

	// XOR each character with a key cycling over five values
	public static String decode( char[] chars )
	{
		// Position i uses the key for i % 5, so the key sequence restarts every five characters.
		for( int _j = 0, length = chars.length; length > _j; _j++ )
		{
			chars[_j] = (char)( chars[_j] ^ (char)( _j % 5 != 0 ? _j % 5 != 1 ? _j % 5 != 2 ? _j % 5 != 3 ? 125 : 86 : 47 : 30 : 107 ) );
		}
		return common.text.StringDecoder.decode( chars );
	}
}
