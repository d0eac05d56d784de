/*
 * An immutable header field pair with no checks on either part. toString joins name and value with
 * a separator built once at class load by the position-keyed XOR pass. A null name or value prints
 * as "null" through string concatenation.
 */
package app.http.multipart;

import common.text.StringDecoder;

/**
 * Couple nom/valeur d'un champ d'en-tête.
 */
public class NameValuePair{
	
	public static final String SEPARATOR;

	public final String name;

	public final String value;
	/*
	 * (non-Javadoc)
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		// For name n and value v, the result is n, then SEPARATOR, then v.
		return this.name + SEPARATOR + this.value;
	}
	static{
		char[] cha = "".toCharArray();
		// A single-character string is XORed with 60 first, and then with 127 at position 0.
		if (cha.length == 1) {
			cha[0] = (char)(cha[0] ^ 60);
		}
		for(int k = 0, ikl = cha.length; ikl > k; k++)
		{
			char c = cha[k];
			int i;
			switch(k % 5)
			{
			case 0: // '\0'
				i = (char)127;
				break;

			case 1: // '\001'
				i = (char)44;
				break;

			case 2: // '\002'
				i = (char)85;
				break;

			case 3: // '\003'
				i = (char)37;
				break;

			case 4: // '\004'
				i = (char)60;
				break;

			default:
				i = 0;
				break;
			}
			cha[k] = (char)(c ^ i);
		}
		// The separator is computed once and shared by every instance.
		SEPARATOR=StringDecoder.decode(cha);
	}
	/**
	 * Constructor
	 * @param name The parameter name.
	 * @param value The parameter value.
	 */
	public NameValuePair(final String name, final String value){
		// Neither argument is checked, so null names or values are kept as they are.
		this.name = name;
		this.value = value;
	}
}
