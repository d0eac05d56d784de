package fr.pcsoft.wdjava.core.context;

import app.runtime.AndroidAppRuntime;
import app.widget.RenderHost;
import app.ui.window.Event;
import app.widget.LabelBase;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * An execution context: opened under a procedure's name when runtime code starts to run for
 * generated code, released with f(). Each thread keeps its own stack of contexts.
 */
public class WDContexte {

	private static final ThreadLocal<Deque<WDContexte>> PILE = ThreadLocal.withInitial(ArrayDeque::new);
	private static final WDContexte RACINE = new WDContexte("");
	private static final LanguageSettings LANGUE = new LanguageSettings();

	private final String nom;
	private RenderHost moiMeme;

	private WDContexte(String nom) {
		this.nom = nom;
	}

	/** Opens a context on the current thread. */
	public static WDContexte ouvrir(String nom) {
		WDContexte contexte = new WDContexte(nom);
		PILE.get().push(contexte);
		return contexte;
	}

	/** The innermost open context of the current thread. */
	public static WDContexte courant() {
		WDContexte contexte = PILE.get().peek();
		return contexte != null ? contexte : RACINE;
	}

	/** The control whose code runs in this context. */
	public void setMoiMeme(RenderHost champ) {
		moiMeme = champ;
	}

	/** The control whose code runs: that of the innermost context that has one. */
	public static RenderHost getMoiMeme() {
		for (WDContexte contexte : PILE.get()) {
			if (contexte.moiMeme != null) {
				return contexte.moiMeme;
			}
		}
		return null;
	}

	/** The window of the control whose code runs. */
	public static RenderHost getMaFenetre() {
		RenderHost champ = getMoiMeme();
		while (champ != null && !champ.isFenetre()) {
			champ = champ.getFenetreMere();
		}
		return champ;
	}

	/** Texts of generated code come as they stand. */
	public static String compact(String texte) {
		return texte;
	}

	public String getNom() {
		return nom;
	}

	/** Releases this context and those opened inside it. */
	public void f() {
		Deque<WDContexte> pile = PILE.get();
		if (pile.contains(this)) {
			while (pile.pop() != this) {
			}
		}
	}

	/** Releases every context of the current thread. */
	public void t() {
		PILE.get().clear();
	}

	/** The project the code runs for. */
	public WDProjet q() {
		return AndroidAppRuntime.instance != null ? AndroidAppRuntime.instance.mainProject : null;
	}

	/** The data engine's context the code runs with (opened on first use). */
	public WDHF_Contexte l() {
		return WDHF_Contexte.w();
	}

	public boolean isUnicodeMode() {
		WDProjet projet = q();
		return projet == null || !projet.isModeAnsi();
	}

	/** The window the user acts on: the last one opened and still open (null before the first). */
	public Event getCurrentEvent() {
		AndroidAppRuntime runtime = AndroidAppRuntime.instance;
		if (runtime == null || runtime.openWindows.isEmpty()) {
			return null;
		}
		return runtime.openWindows.get(runtime.openWindows.size() - 1);
	}

	/** The component the user acts on: the current window, when it is a component of the interface. */
	public LabelBase getActiveComponent() {
		Event window = getCurrentEvent();
		return window instanceof LabelBase ? (LabelBase) window : null;
	}

	/** The linguistic options of the language in use, the same in every context. */
	public LanguageSettings getLanguageSettings() {
		return LANGUE;
	}

	/** The execution options of the project, the same in every context. */
	public Options getOptions() {
		return Options.PROJET;
	}

	/** Execution options of the project. */
	public static final class Options {

		static final Options PROJET = new Options();

		/** Whether "=" between arrays copies the array (true, the default) or shares it like "<-". */
		public boolean affectationTableauParCopie = true;

		public boolean isAffectationTableauParCopie() {
			return affectationTableauParCopie;
		}
	}
}
