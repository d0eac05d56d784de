// Stand-in for Google Play services' GoogleApiClient (not on the registries reached here).
package c.b.b.a.d.o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Play services' GoogleApiClient, under its short names: a() connects (the callbacks
 * hear of it on the main thread), b() disconnects, c() is connected, d() is connecting. The location
 * API it serves is Android's LocationManager, so connecting always succeeds.
 */
public class e {
	public final Context context;
	private final List<b_2> callbacks;
	private boolean connected;
	private boolean connecting;

	e(a_2 builder) {
		context = builder.context;
		callbacks = new ArrayList<>(builder.o);
	}

	public void a() {
		if (connected || connecting) {
			return;
		}
		connecting = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			connecting = false;
			connected = true;
			for (b_2 callback : callbacks) {
				callback.a(null);
			}
		});
	}

	public void b() {
		connected = false;
		connecting = false;
	}

	public boolean c() {
		return connected;
	}

	public boolean d() {
		return connecting;
	}

	/** The builder: o connection callbacks, p failure listeners, j APIs, b and c_4 scopes; a() builds. */
	public static class a_2 {
		final Context context;
		public final List<b_2> o = new ArrayList<>();
		public final List<c_2> p = new ArrayList<>();
		public final Map<c.b.b.a.d.o.a_2, Object> j = new HashMap<>();
		public final Set<Object> b = new HashSet<>();
		public final Set<Object> c_4 = new HashSet<>();

		public a_2(Context context) {
			this.context = context;
		}

		public e a() {
			return new e(this);
		}
	}

	/** Connection callbacks: a(Bundle) connected, a(int) suspended. */
	public interface b_2 {
		void a(android.os.Bundle bundle);

		void a(int cause);
	}

	/** Connection failure listener. */
	public interface c_2 {
		void a(com.google.android.gms.common.ConnectionResult result);
	}
}
