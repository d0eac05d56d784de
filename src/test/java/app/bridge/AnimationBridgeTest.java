package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.ui.image.field.AnimatedImage;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import org.junit.Test;

/** Animation parameters set by generated code on an animated image control. */
public class AnimationBridgeTest {

	/** An image control as the generated code hands it: it keeps the last parameter set. */
	static class Image extends WDObjet implements AnimatedImage {
		String parametre;
		int valeur;

		@Override
		public void setParamAnimationImage(String parametre, int valeur) {
			this.parametre = parametre;
			this.valeur = valeur;
		}
	}

	@Test
	public void parameterReachesTheImageOtherValuesAreAnError() {
		Image image = new Image();
		AnimationBridge.setAnimationParam(image, "Speed", new WDEntier4(40));
		assertEquals("Speed 40", image.parametre + " " + image.valeur);
		try {
			AnimationBridge.setAnimationParam(new WDChaine("IMG_Logo"), "Speed", new WDEntier4(40));
			fail();
		} catch (WDException e) {
			assertTrue(e.getMessage().contains("WDChaine"));
		}
	}
}
