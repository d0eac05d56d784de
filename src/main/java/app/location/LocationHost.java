/*
 * Owner of a LocationUpdater: it supplies the context used to build the client and gets onStop
 * when tracking ends.
 */
package app.location;

import android.content.Context;

public interface LocationHost
{
	void onStop();

	Context getContext();
}
