package fr.pcsoft.wdjava.email;

import app.types.EmailValueList;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * The runtime's shared e-mail variable: the mail the program fills (recipients, subject, body,
 * attachments) before EmailIntentSender hands it to the host's mail app. Its numbered properties
 * are made by the code that first reaches them, with their numbers (kind 10); the ones reached
 * through a getter are made here (property 0: not numbered).
 */
public final class WDVariableEmail {

	/** Kind of the e-mail variable's properties. */
	private static final int KIND = 10;

	/**
	 * Numbered properties: k the number of recipients sent, f the body, h and b the count and
	 * entries of one more address list, i with c and j with d the counts and entries of the two
	 * lists sent together.
	 */
	public static EmailValueList b, c, d, f, h, i, j, k;

	private static final EmailValueList destinataire = new EmailValueList(KIND, 0, WDChaine.a());
	private static final EmailValueList sujet = new EmailValueList(KIND, 0, WDChaine.a());
	private static final EmailValueList attache = new EmailValueList(KIND, 0, WDChaine.a());

	private WDVariableEmail() {
	}

	/** The recipients: entry n is the address of recipient n. */
	public static WDObjet getDestinataire() {
		return destinataire;
	}

	public static WDObjet getSujet() {
		return sujet;
	}

	/** The attachments: entry n is the path of file n. */
	public static WDObjet getAttache() {
		return attache;
	}

	/** Number of attachments the list holds. */
	public static WDObjet getNbAttache() {
		return new WDEntier4(attache.getTotalCount());
	}
}
