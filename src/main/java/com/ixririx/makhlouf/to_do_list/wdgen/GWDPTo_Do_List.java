package com.ixririx.makhlouf.to_do_list.wdgen;

import com.ixririx.makhlouf.to_do_list.R;

import app.calendar.labels.CodePages;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

import java.util.Locale;

/** The To Do List project: its windows, its first window, its language and its data files. */
public class GWDPTo_Do_List extends WDProjet {

	/** The project (one instance, made by the runtime). */
	public static GWDPTo_Do_List u;

	public GWDFFEN_Accueil mWD_FEN_Accueil = new GWDFFEN_Accueil();
	public GWDFFEN_Liste mWD_FEN_Liste = new GWDFFEN_Liste();

	public GWDPTo_Do_List() {
		u = this;
		languages = new int[] {CodePages.codePageForLocale(Locale.ENGLISH)};
		codePages = new int[] {1252};
	}

	/** The analysis that describes the data files "liste" and "tache". */
	@Override
	public void declarerRessources() {
		WDHF_Contexte.declarerAnalyse("analysis/to_do_list.txt", "");
	}

	/** The project has no initialisation code. */
	@Override
	public void initialize() {
	}

	/** The project has no closing code. */
	@Override
	public void term() {
	}

	@Override
	public String getNomPremiereFenetre() {
		return "FEN_Accueil";
	}

	@Override
	public int getIdNomApplication() {
		return R.string.app_name;
	}

	@Override
	public boolean isUseSystemLanguageOnStartup() {
		return false;
	}

	@Override
	public boolean isModeAnsi() {
		return false;
	}
}
