// Stand-in for Google Play services' Api descriptor (not on the registries reached here).
package c.b.b.a.d.o;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play services' Api, under its short name: a_5 gives the scopes the API implies
 * (the location API implies none).
 */
public final class a_2 {
	public final Scopes a_5 = new Scopes();

	/** The scopes an API implies. */
	public static final class Scopes {
		public List<Object> a() {
			return Collections.emptyList();
		}
	}
}
