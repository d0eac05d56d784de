package app.image.codec;

public interface ImageFilter {
}
