/*
 * Provides the default charset used by the multipart writer and bodies. At class load it decodes
 * six strings with the same position-keyed XOR pass, drops the first five and treats the sixth as
 * a charset name. An empty name falls back to the JVM default charset; any other name is resolved
 * by Charset.forName.
 */
package app.http.multipart;

import java.nio.charset.Charset;

import common.text.StringDecoder;

/**
 * Jeu de caractères par défaut.
 */
public final class Charsets {
	
	static {
		decode(toChars(""));
		decode(toChars(""));
		decode(toChars(""));
		decode(toChars(""));
		decode(toChars(""));
		String name=decode(toChars(""));
		// Charset.forName throws for an illegal or unsupported name, which would make
		// initialisation of this class fail.
		defaultCharset=name.isEmpty()?Charset.defaultCharset():Charset.forName(name);
		
	}
	/**
	 * Charset par défaut
	 */
	public static final Charset defaultCharset;

	public static String decode(char[] cha)
    {
        for(int k = 0, ikl = cha.length; ikl > k; k++)
        {
            char c = cha[k];
            int i;
            switch(k % 5)
            {
            case 0:
                i = 79;
                break;

            case 1:
                i = 52;
                break;

            case 2:
                i = 21;
                break;

            case 3:
                i = 84;
                break;

            // Position modulo 5 equal to 4 takes key 20 through this branch.
            default:
                i = 20;
                break;
            }
            cha[k] = (char)(c ^ i);
        }

        return StringDecoder.decode(cha);
    }

    public static char[] toChars(String str)
    {
        char ca[] = str.toCharArray();
        // A single-character input is XORed with 20 before the pass, then with 79 at position 0.
        if (ca.length == 1) {
            ca[0] = (char)(ca[0] ^ 20);
        }
        return ca;
    }
}
