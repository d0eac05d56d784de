/*
 * LocationUpdater posts this task two minutes after it asks for a live fix, and removes it when a
 * fix arrives first. If the task runs, it emits its label, passes 10f to WDGeoTracking.a and stops
 * the owner's host.
 */
package app.location;

import fr.pcsoft.wdjava.geo.WDGeoTracking;

public class LocationTimeoutTask implements Runnable
{
	public static final String label;
	public final LocationUpdater owner;

	static
	{
		char[] result = "".toCharArray();
		if( result.length == 1 )
		{
			result[0] ^= 12;
		}
		for( int _j = 0, length = result.length; length > _j; _j++ )
		{
			result[_j] = (char)( result[_j] ^ (char)( _j % 5 != 0 ? _j % 5 != 1 ? _j % 5 != 2 ? _j % 5 != 3 ? 12 : 59 : 30 : 108 : 93 ) );
		}
		label = common.text.StringDecoder.decode( result );
	}

	public LocationTimeoutTask( LocationUpdater hoteDeServiceGeolocalisation )
	{
		owner = hoteDeServiceGeolocalisation;
	}

	@Override
	public void run()
	{
		WDGeoTracking.a( label, new String[0] );
		WDGeoTracking.a( 10f );
		// stopTracking only forwards to stopHost, which calls onStop when a host is set.
		LocationUpdater.stopTracking( owner );
	}
}
