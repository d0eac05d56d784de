/*
 * Static holder of a global preferences-backed Persister, created when the class is first
 * initialised with the main project's name as owner, and of an index reset to 0. xorDecode and
 * toXorChars turn char arrays into strings by XOR against a five-value key chosen by index modulo
 * 5, followed by StringDecoder.decode.
 */
package app.persistence;

import app.runtime.AndroidAppRuntime;
import common.text.StringDecoder;

public class PersisterConfig {
	public static int index;

	public static Persister persister;

	static {
		String[] keyNames  = new String[] {
			    xorDecode(toXorChars("")),
			    xorDecode(toXorChars("")),
			    xorDecode(toXorChars("")) } ;
		index=0;
		// Initialisation dereferences AndroidAppRuntime.instance and its mainProject, so both must
		// exist before this class is first used.
		persister = PersisterBase.create(1, AndroidAppRuntime.instance.mainProject.getNomProjet()) ;
	}

	public static String xorDecode(char[] chars) {
		int keysize = chars.length;
		for (int i = 0; keysize > i; i++) {
			chars[i] = (char) (chars[i] ^ ((i % 5 != 0) ? ((i % 5 != 1) ? ((i % 5 != 2) ? ((i % 5 != 3) ? 95 : 24) : 108) : 91) : 100));
		}
		return StringDecoder.decode(chars);
	}
	/**
	 * A one-character array is XORed with an extra key before xorDecode applies its own per-index
	 * key; longer arrays pass through unchanged.
	 */
	public static char[] toXorChars(String orig) {
		char[] origChars = orig.toCharArray();
		if (origChars.length == 1) {
			origChars[0] ^= 95;
		}
		return origChars;
	}


	public PersisterConfig() {
	}
}
