package fr.pcsoft.wdjava.database.hf;

import app.database.hf.ColumnInfo;
import app.database.hf.DatasourceConfig;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * The record functions generated code calls on the data files of the application's context
 * (WDHF_Contexte.w()): file and item lookup, seek, found, reset, add, modify and filters.
 */
public final class WDHF_Manager {

	private WDHF_Manager() {
	}

	/** The data file of this name. */
	public static DatasourceConfig a(String fichier) {
		return WDHF_Contexte.w().getFichier(fichier);
	}

	/** The item of this name in the context's analysis. */
	public static ColumnInfo a(WDHF_Contexte contexte, String rubrique) {
		return contexte.getRubrique(rubrique);
	}

	/** Filters the file on the item: text starting with the value (ignoring case), else equal to it. Gives the item's name. */
	public static String a(DatasourceConfig fichier, ColumnInfo rubrique, WDObjet valeur) {
		return fichier.filter(rubrique.getName(), valeur);
	}

	/** The value of a composite key from the values of its items: their texts one after the other. */
	public static Object a(DatasourceConfig fichier, ColumnInfo cle, Object[] valeurs) {
		StringBuilder valeur = new StringBuilder();
		for (Object composante : valeurs) {
			valeur.append(composante == null ? "" : composante.toString());
		}
		return valeur.toString();
	}

	/**
	 * Filters the file on the item: equal to the value when there is no upper bound, else between
	 * the two. The engine takes no further condition. Gives the item's name.
	 */
	public static String a(DatasourceConfig fichier, ColumnInfo rubrique, WDObjet valeur, Object borneMax, String condition) {
		if (!condition.isEmpty()) {
			WDErreurManager.a("filter on " + fichier.getName() + ": the data engine takes no condition: " + condition);
		}
		WDObjet max = borneMax == null || borneMax instanceof WDObjet ? (WDObjet) borneMax : new WDChaine(borneMax.toString());
		return fichier.filter(rubrique.getName(), valeur, max);
	}

	/**
	 * Seeks the first record whose item equals the value (exact) or starts with it; found, it
	 * becomes the current record. The options change nothing in this engine's seek.
	 */
	public static boolean a(WDObjet fichier, WDObjet rubrique, WDObjet valeur, boolean exacte, long options) {
		String nom = rubrique instanceof ColumnInfo ? ((ColumnInfo) rubrique).getName() : rubrique.getString();
		return fichier(fichier).seek(nom, valeur, exacte);
	}

	/** Whether the last seek or read on the file found its record. */
	public static boolean a(WDObjet fichier) {
		return fichier(fichier).isFound();
	}

	/** Gives the buffer's items (those listed, comma-separated, or all) their initial value. */
	public static boolean a(WDObjet fichier, WDChaine rubriques) {
		fichier(fichier).reset(rubriques.getString());
		return true;
	}

	/**
	 * Adds the file's buffer as a new record (source null: the buffer); the buffer gets the
	 * automatic identifier. The options change nothing in this engine's add.
	 */
	public static boolean a(WDObjet fichier, Object source, long options) {
		if (source != null) {
			WDErreurManager.a("add to " + fichier(fichier).getName() + ": only the file's buffer can be added");
		}
		fichier(fichier).add();
		return true;
	}

	/** Writes the buffer into the record of this number (0: the current record). The options change nothing here. */
	public static boolean a(WDObjet fichier, long enregistrement, long options) {
		fichier(fichier).modify(enregistrement);
		return true;
	}

	/** Returns to a saved position (DatasourceConfig.getPosition): its record is the current record; mode 2 keeps the position. */
	public static boolean a(int position, int mode) {
		return DatasourceConfig.returnTo(position, mode);
	}

	/** Frees a saved position. */
	public static void a(int position) {
		DatasourceConfig.releaseRecord(position, 0, false);
	}

	/** Reports an error of a file's driver (the engine): the engine's message with the error's. */
	public static void a(WDJNIException erreur, WDHF driver) {
		WDErreurManager.a(erreur.getMessage() + "\n" + driver.d(1070));
	}

	private static DatasourceConfig fichier(WDObjet fichier) {
		return fichier instanceof DatasourceConfig ? (DatasourceConfig) fichier : a(fichier.getString());
	}
}
