package app.image.codec;

public interface ImageTransform {
}
