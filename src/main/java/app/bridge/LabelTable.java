/*
 * Label table whose static block passes each literal through encode and then decode when the class
 * is initialized. Each table in this package has its own pair of these methods.
 */
package app.bridge;

import common.text.StringDecoder;

public class LabelTable {

	static {
		String[] labels = new String[] {
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode(""))
		};
	}

	/**
	 * Position i gets the value for i mod 5: for a six-char array, indices 0 to 4 take the five
	 * values in order and index 5 wraps to the first. The input array is modified in place.
	 */
	public static String decode(char[] arr) {
		int len = arr.length;
		for (int i = 0; len > i; i++) {
			char val = arr[i];
			switch (i % 5) {
				case 0:
					val ^= 20; // '\024'
					break;
				case 1:
					val ^= 126; // '~'
					break;
				case 2:
					val ^= 21; // '\025'
					break;
				case 3:
					val ^= 92; // '\\'
					break;
				default:
					val ^= 24; // '\030'
					break;
			}
			arr[i] = val;
		}
		return StringDecoder.decode(arr);
	}

	/**
	 * Returns the raw chars unless the string is exactly one character long; in that case it XORs
	 * that one char.
	 */
	public static char[] encode(String value) {
		char[] theCharArray = value.toCharArray();
		if (theCharArray.length == 1) {
			theCharArray[0] ^= 24;
		}
		return theCharArray;
	}
}
