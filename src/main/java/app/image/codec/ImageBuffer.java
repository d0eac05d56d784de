package app.image.codec;

public interface ImageBuffer {
}
