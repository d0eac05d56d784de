/*
 * Prompt table whose static block passes each literal through this class's encode and then decode.
 * CaptionTable extends it, and Java initializes a superclass first, so this block runs before
 * CaptionTable's block.
 */
package app.bridge;

import common.text.StringDecoder;

public class PromptTable {

	static {
		// Runs once when the class is initialized; every entry is built by chaining encode into
		// decode.
		String[] prompts = new String[] {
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
	 * For each index the switch on i mod 5 picks one of five XOR values, and the result overwrites
	 * that slot. StringDecoder then receives the rewritten array. For an empty input the loop does
	 * nothing.
	 */
	public static String decode(char[] arr) {
		int len = arr.length;
		for (int i = 0; len > i; i++) {
			char val = arr[i];
			switch (i % 5) {
				case 0:
					val ^= 61; // '='
					break;
				case 1:
					val ^= 94; // '^'
					break;
				case 2:
					val ^= 125; // '}'
					break;
				case 3:
					val ^= 58; // ':'
					break;
				default:
					val ^= 36; // '$'
					break;
			}
			arr[i] = val;
		}
		return StringDecoder.decode(arr);
	}

	/**
	 * XORs only a single-character input; for any other length it returns the char array exactly
	 * as toCharArray produced it.
	 */
	public static char[] encode(String value) {
		char[] theCharArray = value.toCharArray();
		if (theCharArray.length == 1) {
			theCharArray[0] ^= 36;
		}
		return theCharArray;
	}
}
