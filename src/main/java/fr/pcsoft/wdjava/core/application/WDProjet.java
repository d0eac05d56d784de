package fr.pcsoft.wdjava.core.application;

import app.dialog.MessageBoxProvider;
import android.content.Context;

import app.database.query.WdrRequest;
import app.exceptions.CloseException;
import app.runtime.AndroidAppRuntime;
import app.ui.window.Event;
import app.ui.window.WindowOpenMode;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.etat.IWDEtat;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A project. The generated project class extends it: it gives its first window, its application
 * name, its languages and options, declares its resources and holds its elements (windows,
 * reports, collections of procedures) as public fields named "mWD_" followed by the element's
 * name. The runtime creates it (AndroidAppRuntime.startService), declares its resources,
 * initialises it, opens its windows by name and ends it.
 */
public abstract class WDProjet extends WDObjet implements IWDEnsembleElement {

	/** Prefix of the fields that hold the project's elements. */
	public static final String PREFIXE_ELEMENT = "mWD_";

	/** The project's languages (language codes, CodePages), the first one its default language. */
	public int[] languages;

	/** The code page of each language, in the same order. */
	public int[] codePages;

	/** Declares the project's resources (its data files, its windows). */
	public abstract void declarerRessources();

	/** Runs the project's initialisation code. */
	public abstract void initialize();

	/** Runs the project's closing code. */
	public abstract void term();

	/** Name of the window the application opens first. */
	public abstract String getNomPremiereFenetre();

	/** Resource id of the application's name. */
	public abstract int getIdNomApplication();

	/** True when the project starts in the device's language rather than its default one. */
	public abstract boolean isUseSystemLanguageOnStartup();

	/** True when the project's texts are ANSI texts in the code page of the language (not Unicode). */
	public abstract boolean isModeAnsi();

	/** True when the project's HTTP requests ignore HTTPS certificate errors; a project that sets the option says so. */
	public boolean isIgnoreErreurCertificatHTTPS() {
		return false;
	}

	/** Runs the project's event of this code: projects of this runtime handle none. */
	public void appelPCode(int code) {
	}

	/** The application's name, as Android shows it. */
	public String getNomAPK() {
		Context context = AndroidAppRuntime.instance.context;
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	/** The application's version name. */
	public String getVersionApplication() {
		return AndroidAppRuntime.instance.getPackageInfo().versionName;
	}

	/**
	 * The address the error reports are sent to (ErrorReportSpan): a project that gives one
	 * overrides this; a project without one has none (""), and the user chooses the recipient.
	 */
	public String getAdresseEmail() {
		return "";
	}

	/** The company: the second part of the application's package name (its reverse domain). */
	public String getNomSociete() {
		String[] parties = getPackageRacine().split("\\.");
		return parties.length > 1 ? parties[1] : parties[0];
	}

	/** The project's name: its generated class is named "GWDP" followed by it. */
	public String getNomProjet() {
		return getClass().getSimpleName().substring(4);
	}

	/** The project's default language: its first one. */
	public int getDefaultLanguage() {
		return languages[0];
	}

	/** The package the application's classes are in (the application's package). */
	public String getPackageRacine() {
		return AndroidAppRuntime.instance.getPackageName();
	}

	/** Frees the project: its windows still open are closed. */
	@Override
	public void release() {
		for (Field field : getClass().getFields()) {
			Object element = valeur(field);
			if (element instanceof Event && ((Event) element).estOuverte()) {
				try {
					((Event) element).ferme(true, false, null);
				} catch (CloseException e) {
					// the window refused to close: it stays open
				}
			}
		}
	}

	/** The project's window of this name; with onlyOpen, only when it is open. Null when there is none. */
	public Event getFenetre(String name, boolean onlyOpen) {
		Event window = element(name, Event.class);
		return window != null && (!onlyOpen || window.estOuverte()) ? window : null;
	}

	/** The project's report of this name, or null. */
	public IWDEtat findEtat(String name) {
		return element(name, IWDEtat.class);
	}

	/** The project's query of this name (a WDR query it holds), or null. */
	public WdrRequest getRequeteWDR(String name) {
		return element(name, WdrRequest.class);
	}

	/** The project's collection of procedures of this name, or null. */
	public WDCollProc getCollectionByName(String name) {
		return element(name, WDCollProc.class);
	}

	/** Opens the project's window of this name with its parameters (WDFenetre.ouvrir). */
	public void ouvre(WindowOpenMode mode, String name, WDObjet... parameters) {
		Event window = getFenetre(name, false);
		if (window == null) {
			WDErreurManager.a("Unknown window: " + name);
		}
		((WDFenetre) window).ouvrir(parameters);
	}

	/**
	 * The input box (DialogBridge.requestInput): a modal dialog shows the project's prompt of this
	 * number and an edit field filled with the variable's value. OK writes the text typed back into
	 * the variable and gives 1, Cancel gives 2. The options (null from DialogBridge) change nothing.
	 */
	public WDObjet afficherSaisie(int numero, WDObjet variable, Object options) {
		MessageBoxProvider boites = MessageBoxProvider.getInstance();
		if (!(boites instanceof WDMsgBoxManagerImpl)) {
			WDErreurManager.a("No input box can be shown without the application's interface");
		}
		return new WDEntier4(((WDMsgBoxManagerImpl) boites).afficherSaisie(getMessageSaisie(numero), variable));
	}

	/** The text of the input box's prompt of this number: the generated project gives it; none here. */
	public String getMessageSaisie(int numero) {
		return "";
	}

	/** The element of this name (case ignored) held by the project, when it is of the type. */
	private <T> T element(String name, Class<T> type) {
		if (name == null) {
			return null;
		}
		for (Field field : getClass().getFields()) {
			if (!Modifier.isStatic(field.getModifiers()) && field.getName().regionMatches(true, 0, PREFIXE_ELEMENT, 0, PREFIXE_ELEMENT.length())
					&& field.getName().substring(PREFIXE_ELEMENT.length()).equalsIgnoreCase(name)) {
				Object element = valeur(field);
				return type.isInstance(element) ? type.cast(element) : null;
			}
		}
		return null;
	}

	private Object valeur(Field field) {
		if (Modifier.isStatic(field.getModifiers())) {
			return null;
		}
		try {
			return field.get(this);
		} catch (IllegalAccessException e) {
			return null;
		}
	}
}
