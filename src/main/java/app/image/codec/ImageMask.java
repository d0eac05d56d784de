package app.image.codec;

public interface ImageMask {
}
