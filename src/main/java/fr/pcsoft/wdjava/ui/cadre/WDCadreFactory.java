package fr.pcsoft.wdjava.ui.cadre;

import d.a.a.z.h.ControlFrame;
import d.a.a.z.h.ImageFrame;

/** Makes the frames (background and border) the generated code gives its controls. */
public final class WDCadreFactory {

	private WDCadreFactory() {
	}

	/**
	 * A frame drawn with the image of this path, stretched over the control; the colour goes with
	 * it (the selected row's colour of a looper's selection frame).
	 */
	public static ControlFrame creerCadre_GEN(String image, int couleur, int mode, int options) {
		return new ImageFrame(image, couleur);
	}

	/**
	 * A frame of colours: its border's colour (and a second shade of it), its background's colour,
	 * the radii of its corners and the thickness of its border (0: no border).
	 */
	public static ControlFrame creerCadre_GEN(int type, int couleurBord, int couleurBord2, int couleurFond, double rayonX, double rayonY, int epaisseur, int options) {
		return new ControlFrame(couleurBord, couleurFond, rayonX, rayonY, epaisseur);
	}

	/** A frame of colours with a border one unit thick. */
	public static ControlFrame creerCadre_GEN(int type, int couleurBord, int couleurBord2, int couleurFond, double rayonX, double rayonY) {
		return creerCadre_GEN(type, couleurBord, couleurBord2, couleurFond, rayonX, rayonY, 1, 1);
	}
}
