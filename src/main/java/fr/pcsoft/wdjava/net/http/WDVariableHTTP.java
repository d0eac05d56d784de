package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * The runtime's shared HTTP variable. Its numbered properties are made by the code that first
 * reaches them: a is the option flags of HTTP requests (kind 10, property 38), kept in the
 * native variable store or in the program's HTTP settings (HttpStrings chooses).
 */
public final class WDVariableHTTP {

	/** The option flags of HTTP requests. */
	public static WDObjet a;

	private WDVariableHTTP() {
	}
}
