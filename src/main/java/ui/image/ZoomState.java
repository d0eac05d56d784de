package ui.image;

/**
 * The zoom state of a ZoomImageView: DEFAULT before its image is ready, FINISH once it is (the
 * pinch detector is made then), RAZ when the zoom is cleared (no gesture acts).
 */
public enum ZoomState {
	DEFAULT, RAZ, FINISH
}
