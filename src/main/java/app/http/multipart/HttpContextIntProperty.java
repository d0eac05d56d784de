/*
 * An integer property whose value is stored in the current HTTP context, not in this object. Reads
 * fetch the context from ContextHolder and wrap its options in a new WDEntier4. Every setter
 * overload converts its argument to int and stores it through setOptions.
 */
package app.http.multipart;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexteHTTP;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import platform.resources.messages.context.ContextHolder;

/**
 * Entier lu et écrit dans le contexte HTTP courant.
 */
public final class HttpContextIntProperty extends WDEntier4 {
	/**
	 * Constructeur.
	 */
	public HttpContextIntProperty() {
		super();
	}

	@Override
	public WDObjet getValeur() {
		// A fresh wrapper is built on every read, so a value returned earlier does not follow
		// later changes to the context.
		return new WDEntier4(ContextHolder.get(WDContexteHTTP.class).getOptions());
	}

	@Override
	public void setValeur(long p_lValeur) {
		// The narrowing cast keeps the low 32 bits; 4294967301 (2^32 + 5) is stored as 5.
		setValeur((int) p_lValeur);
	}

	@Override
	public void setValeur(int p_iValeur) {
		ContextHolder.get(WDContexteHTTP.class).setOptions(p_iValeur);

	}

	@Override
	public void setValeur(double p_dValeur) {
		// The cast drops the fraction toward zero; 3.9 is stored as 3 and -3.9 as -3.
		setValeur((int) p_dValeur);
	}

	@Override
	public void setValeur(WDObjet p_aWDObjet) {
		setValeur(p_aWDObjet.getInt());
	}

	@Override
	public void setValeur(boolean p_bValeur) {
		// true is stored as 1 and false as 0.
		setValeur(p_bValeur ? 1 : 0);
	}

}
