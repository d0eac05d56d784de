package app.text;

/** Receives the result of an operation (e.g. the file type detected while a stream is opened). */
public interface Callback<T> {

	void onResult(T result);
}
