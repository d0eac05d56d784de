/*
 * Runs query expressions against a DOM Document through DocumentQuery. By default a query starts
 * at the document itself; flag bit 1 starts it at the stored node instead. If bit 1 is set and no
 * node is stored, it throws AppException with a message built from text.
 */
package app.exception.text;

import app.exception.AppException;
import app.exception.DocumentQuery;
import app.messages.MessageFormatter;
import common.text.StringDecoder;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class MessageLookup implements TextLookup {

	public static final String[] MESSAGES = new String[] {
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
	/**
	 * Start point used when flag bit 1 is set; it must be non-null for that case.
	 */
	public Node node;
	/**
	 * Inserted into the error message when a node is required but missing.
	 */
	public String text;
	public Document document;
	
	/**
	 * Bit 1 picks node as the start. Bit 2, when set, passes false to DocumentQuery, otherwise
	 * true. So flags=3 starts at node and passes false, and flags=0 starts at document and passes
	 * true. The method is synchronized on this instance.
	 */
	@Override
	public synchronized String evaluate(int flags, String expression) {
		Node from = document;
		if ((flags & 1) == 1) {
			if (node == null) {
				throw new AppException(MessageFormatter.format(MESSAGES[5], text));
			}
			from = node;
		}
		return DocumentQuery.evaluate(document, from, (flags & 2) != 2, expression);
	}

	/**
	 * XORs each char in place with one of five values chosen by index mod 5, then calls
	 * StringDecoder.
	 */
	public static String decode(char[] arr) {
		int len = arr.length;
		for (int i = 0; len > i; i++) {
			char val = arr[i];
			switch (i % 5) {
				case 0:
					val ^= 39; // '\''
					break;
				case 1:
					val ^= 'f'; // 'f'
					break;
				case 2:
					val ^= 29; // '\035'
					break;
				case 3:
					val ^= 48; // '0'
					break;
				default:
					val ^= 26; // '\032'
					break;
			}
			arr[i] = val;
		}
		return StringDecoder.decode(arr);
	}

	/**
	 * Changes only a one-character string; empty or longer input is returned unaltered.
	 */
	public static char[] encode(String value) {
		char[] theCharArray = value.toCharArray();
		if (theCharArray.length == 1) {
			theCharArray[0] ^= 26;
		}
		return theCharArray;
	}
}
