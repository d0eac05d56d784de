package fr.pcsoft.wdjava.database.hf;

import app.calendar.labels.StringUtils;
import app.database.hf.AlphabetSetter;
import app.database.hf.ColumnInfo;
import app.database.hf.ContextFactory;
import app.database.hf.ContextFlusher;
import app.database.hf.DatasourceConfig;
import app.database.hf.HfAnalysisLoader;
import app.runtime.AndroidAppRuntime;
import app.text.context.DataSet;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A context of the data engine: an engine that opened the project's analysis (HfAnalysisLoader)
 * and the data files of that analysis, each with its record buffer. The application's context,
 * w(), is one of the runtime's data sets: made by app.database.hf.ContextFactory on first use,
 * closed when the runtime releases its data sets.
 */
public class WDHF_Contexte implements DataSet {

	/** The open contexts, in the order they were opened. */
	public static final List<WDHF_Contexte> t_2 = new ArrayList<>();

	private static final ContextFactory FOURNISSEUR = new ContextFactory();
	private static String cheminAnalyse = "";
	private static String motDePasseAnalyse = "";

	private WDHF hf;
	private final Map<String, DatasourceConfig> fichiers = new LinkedHashMap<>();
	/** The connections described to this context, by name, and the context option its description gives. */
	public final Map<String, WDHF_Connexion> connexions = new LinkedHashMap<>();
	public String option = "";

	/** A context for its owner (none for the application's context). */
	public WDHF_Contexte(Object owner) {
		synchronized (t_2) {
			t_2.add(this);
		}
	}

	/** Declares the project's analysis: the path of the asset that holds it, and its password. */
	public static void declarerAnalyse(String chemin, String motDePasse) {
		cheminAnalyse = chemin;
		motDePasseAnalyse = motDePasse;
	}

	/** The application's context, opened on first use. */
	public static WDHF_Contexte w() {
		app.text.context.ContextFactory runtime = app.text.context.ContextFactory.INSTANCE;
		synchronized (runtime) {
			if (runtime.dataSets == null) {
				runtime.dataSets = new HashMap<>();
			}
			DataSet contexte = runtime.dataSets.get(FOURNISSEUR);
			if (contexte == null) {
				contexte = FOURNISSEUR.createContext();
				runtime.dataSets.put(FOURNISSEUR, contexte);
				if (AndroidAppRuntime.instance != null) {
					AndroidAppRuntime.instance.addListener(new ContextFlusher());
					// the engine's alphabet follows the runtime's encoding, already set at the start
					AlphabetSetter alphabet = new AlphabetSetter();
					AndroidAppRuntime.instance.addListener(alphabet);
					alphabet.onEncodingChanged(AndroidAppRuntime.instance.getEncoding());
				}
			}
			return (WDHF_Contexte) contexte;
		}
	}

	/** The path of the analysis asset. */
	public String i() {
		return cheminAnalyse;
	}

	/** The analysis's password. */
	public String e() {
		return motDePasseAnalyse;
	}

	/** The engine, which opens the analysis on first use. */
	private WDHF hf() {
		if (hf == null) {
			WDHF ouvert = HfAnalysisLoader.openAnalysis(this);
			for (String nom : ouvert.jniHListeFichier(ouvert.c_4)) {
				fichiers.put(cle(nom), new DatasourceConfig(nom, ouvert));
			}
			hf = ouvert;
		}
		return hf;
	}

	private static String cle(String nom) {
		return StringUtils.normalize(nom).toLowerCase(Locale.ROOT);
	}

	/** The data file of this name (case and accents ignored). */
	public DatasourceConfig getFichier(String nom) {
		hf();
		DatasourceConfig fichier = fichiers.get(cle(nom));
		if (fichier == null) {
			WDErreurManager.a("no data file " + nom + " in the analysis " + cheminAnalyse);
		}
		return fichier;
	}

	/** The item of this name of the first data file that has one. */
	public ColumnInfo getRubrique(String nom) {
		hf();
		for (DatasourceConfig fichier : fichiers.values()) {
			ColumnInfo rubrique = fichier.findColumn(nom);
			if (rubrique != null) {
				return rubrique;
			}
		}
		WDErreurManager.a("no item " + nom + " in the analysis " + cheminAnalyse);
		return null;
	}

	/** Takes the data file into this context; with reread, its browse is read again from the engine (its records as they are now). */
	public void a(DatasourceConfig fichier, boolean relire) {
		hf();
		fichiers.putIfAbsent(cle(fichier.getName()), fichier);
		if (relire) {
			fichier.prepare(fichier.getContext(), 0);
		}
	}

	/** Keeps a described connection, by its name. */
	public void a(WDHF_Connexion connexion) {
		connexions.put(cle(connexion.nom), connexion);
	}

	/** The context option a connection description gives. */
	public void h(String option) {
		this.option = option;
	}

	/** The engine's information on its last error: 1070 its message, 1089 its code. */
	public String a(int information) {
		return hf().d(information);
	}

	/** Memory runs low: frees what the engine can do without. */
	public void a() {
		WDHF.jniHLibereMemoire();
	}

	@Override
	public void close() {
		if (hf != null) {
			hf.jniHFerme(hf.c_4);
			hf = null;
		}
		fichiers.values().forEach(DatasourceConfig::release);
		fichiers.clear();
		synchronized (t_2) {
			t_2.remove(this);
		}
	}
}
