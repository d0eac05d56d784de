package app.text;

/** A runtime object that frees what it holds when released. */
public interface Releasable {
    void release();
}
