package app.http.multipart;

/**
 * Interface marqueur.
 */
public interface MultipartMarker {
}
