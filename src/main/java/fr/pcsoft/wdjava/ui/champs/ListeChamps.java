package fr.pcsoft.wdjava.ui.champs;

import app.widget.RenderHost;

import java.util.ArrayList;
import java.util.List;

/** The controls of a window or internal window, in the order they were registered. */
public final class ListeChamps {

	private final RenderHost conteneur;
	private final List<RenderHost> champs = new ArrayList<>();

	public ListeChamps(RenderHost conteneur) {
		this.conteneur = conteneur;
	}

	/** Registers the control under its name: the container becomes its parent. */
	public void a(String nom, RenderHost champ) {
		champ.setPere(conteneur);
		champs.add(champ);
	}

	public RenderHost get(String nom) {
		for (RenderHost champ : champs) {
			if (champ.i_2.equalsIgnoreCase(nom)) {
				return champ;
			}
		}
		return null;
	}

	/** The control after this one in the navigation order (numTab), or null after the last. */
	public RenderHost suivant(RenderHost champ) {
		RenderHost suivant = null;
		for (RenderHost autre : champs) {
			if (autre.getNumTab() > (champ != null ? champ.getNumTab() : 0) && autre.isVisible()
					&& (suivant == null || autre.getNumTab() < suivant.getNumTab())) {
				suivant = autre;
			}
		}
		return suivant;
	}

	public List<RenderHost> tous() {
		return champs;
	}
}
