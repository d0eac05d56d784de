/*
 * Handles the result of a resolution that LocationUpdater started. It clears the updater's
 * resolving flag, then either calls the client's a() or reports the error code it was built with,
 * and it unregisters itself from the activity it was registered on.
 */
package app.location;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocationResolutionReceiver extends BroadcastReceiver
{
	public static final String extraKey;
	public final LocationUpdater owner;
	public final int errorCode;
	public final Activity activity;

	static
	{
		char[] result = "".toCharArray();
		if( result.length == 1 )
		{
			result[0] ^= 4;
		}

		for( int _j = 0, length = result.length; length > _j; _j++ )
		{
			result[_j] = (char)( result[_j] ^ (char)( _j % 5 != 0 ? _j % 5 != 1 ? _j % 5 != 2 ? _j % 5 != 3 ? 4 : 26 : 5 : 69 : 121 ) );
		}
		extraKey = common.text.StringDecoder.decode( result );
	}

	public LocationResolutionReceiver( LocationUpdater hoteDeServiceGeolocalisation, int code, Activity activiteAssociee )
	{
		owner = hoteDeServiceGeolocalisation;
		errorCode = code;
		activity = activiteAssociee;
	}

	@Override
	public void onReceive( Context context, Intent intent )
	{
		try
		{
			owner.resolving = false;
			// A missing extra reads as 0, which equals Activity.RESULT_CANCELED, so only an
			// explicit RESULT_OK (-1) avoids the error path.
			if( intent.getIntExtra( extraKey, 0 ) == Activity.RESULT_OK )
			{
				if( !owner.apiClient.d() && !owner.apiClient.c() )
				{
					owner.apiClient.a();
				}
			}
			else
			{
				owner.reportError( errorCode );
			}
		}
		finally
		{
			// The receiver must be unregistered from the same activity that registered it; doing
			// so in finally limits it to one broadcast.
			activity.unregisterReceiver( this );
		}
	}
}
