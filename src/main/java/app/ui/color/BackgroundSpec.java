package app.ui.color;

/** What an image is drawn over where it has no opaque pixels: a colour. */
public interface BackgroundSpec {
}
