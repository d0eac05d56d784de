package app.http.multipart;

/**
 * How a multipart body writes the headers of its parts: DEFAULT writes every header of a part,
 * ALTERNATE only the disposition, and the content type of a part that carries a file name.
 */
public enum EntityMode {
	DEFAULT,
	ALTERNATE
}
