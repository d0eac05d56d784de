/*
 * Subclass of PromptTable whose static block builds a local caption array by running each literal
 * through its own encode and decode pair.
 */
package app.bridge;

import common.text.StringDecoder;

public class CaptionTable extends PromptTable {

	static {
		String[] captions = new String[] {
			decode(encode("")),
			decode(encode(""))
		};
	}

	/**
	 * Same in-place, index-mod-5 XOR scheme as the other tables, with its own five values.
	 */
	public static String decode(char[] arr) {
		int len = arr.length;
		for (int i = 0; len > i; i++) {
			char val = arr[i];
			switch (i % 5) {
				case 0:
					val ^= 32; // ' '
					break;
				case 1:
					val ^= 8; // '\b'
					break;
				case 2:
					val ^= 18; // '\022'
					break;
				case 3:
					val ^= 17; // '\021'
					break;
				default:
					val ^= 113; // 'q'
					break;
			}
			arr[i] = val;
		}
		return StringDecoder.decode(arr);
	}

	/**
	 * Alters only single-character input; any other length is returned unchanged.
	 */
	public static char[] encode(String value) {
		char[] theCharArray = value.toCharArray();
		if (theCharArray.length == 1) {
			theCharArray[0] ^= 113;
		}
		return theCharArray;
	}
}
