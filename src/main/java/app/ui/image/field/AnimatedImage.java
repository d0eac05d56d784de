package app.ui.image.field;

/**
 * An image control that plays an animated image: its animation's parameters are set by name
 * (AnimationBridge.setAnimationParam).
 */
public interface AnimatedImage {

	/** Sets the animation's parameter of this name to the value. */
	void setParamAnimationImage(String parametre, int valeur);
}
